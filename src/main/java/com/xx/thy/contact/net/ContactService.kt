/*
 * Declares a Retrofit POST with no body that returns the phone book list wrapped in BaseRsp.
 */
package com.xx.thy.contact.net

import com.xx.thy.common.net.PhoneBookDto
import com.xx.thy.service.network.BaseRsp
import retrofit2.Call
import retrofit2.http.POST

interface ContactService {
    @POST("phone/book.app")
    fun phoneBook():Call<BaseRsp<List<PhoneBookDto>>>
}
