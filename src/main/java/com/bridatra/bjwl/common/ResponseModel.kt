package com.bridatra.bjwl.common

/**
 * The app's answer envelope: the library's ResponseModel (errorCode, extMessage, errorMessage, status, result).
 */
class ResponseModel : com.example.commonlibrary.bean.ResponseModel()
