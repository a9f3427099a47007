/*
 * Holds one canteen entry as a mutable data class with optional fields.
 */
package com.bridatra.bjwl.main.bean

/**
 * isChecked defaults to false and, as a constructor property, counts in equals, hashCode and copy.
 */
data class CanteensInfo(var createdDate: String? = null,
                            var id: String? = null,
                            var image: String? = null,
                            var name: String? = null,
                            var school: String? = null,
                            var sort: Int = 0,
                            var state: Boolean = false,
                            var modifiedDate: String? = null,
                        var isChecked: Boolean = false)
