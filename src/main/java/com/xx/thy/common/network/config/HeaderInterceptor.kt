/*
 * Declares a class with no members, constructor parameters or supertype.
 */
package com.xx.thy.common.network.config

class HeaderInterceptor
