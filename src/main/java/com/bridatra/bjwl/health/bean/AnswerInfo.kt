/*
 * Mutable holder pairing an id with content and answer text, all nullable.
 */
package com.bridatra.bjwl.health.bean

data class AnswerInfo (
    var answer: String? = null,
    var content: String? = null,
    var id: String? = null
)
