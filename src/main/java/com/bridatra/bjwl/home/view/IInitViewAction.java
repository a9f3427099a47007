/*
 * Lets a home screen receive its recommended-store and guess-you-like adapters, both
 * RecommendStoreAdapter, and switch its refresh state.
 */
package com.bridatra.bjwl.home.view;

import com.bridatra.bjwl.home.adapter.RecommendStoreAdapter;

public interface IInitViewAction {
    void setRecommendStoreAdapter(RecommendStoreAdapter adapter);
    void setGuessLikeAdapter(RecommendStoreAdapter adapter);
    void setRefreshState(boolean state);
}
