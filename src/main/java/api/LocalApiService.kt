package api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Sony BRAVIA local API. The TV's address is in each URL, so one client serves every TV.
 */
interface LocalApiService {
    /** IRCC: a SOAP envelope with the key's IRCC code, posted to http://{ip}/sony/IRCC. */
    @POST
    suspend fun sendIRCC(
        @Url url: String,
        @Header("SOAPACTION") soapAction: String,
        @Body body: RequestBody
    ): ResponseBody

    /** JSON-RPC call to a service such as http://{ip}/sony/system. */
    @POST
    suspend fun jsonRpc(@Url url: String, @Body body: RequestBody): ResponseBody
}
