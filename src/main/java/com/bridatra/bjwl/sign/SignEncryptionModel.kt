/*
 * Bundles a signing flag, signature, timestamp and nonce with an encryption flag and encrypted
 * values.
 */
package com.bridatra.bjwl.sign

data class SignEncryptionModel(
        var isSign: Boolean = false,
        var signature: String?=null,
        var timestamp: Long = 0,
        var nonce: String?=null,
        var isEncryption: Boolean = false,
        var encryptionValues: String?=null
)
