/*
 * Gson target type that holds the list of SDK key strings.
 */
package com.xx.thy.common.lingling

class LinglingDto : ArrayList<String>()
