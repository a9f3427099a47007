/*
 * Re-exposes the flow layout library's manager in this package with nothing added.
 */
package com.bridatra.bjwl.search.widget;

public class FlowLayoutManager extends com.library.flowlayout.FlowLayoutManager {
}
