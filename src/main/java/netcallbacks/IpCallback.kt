package netcallbacks

import base.IpReceiver
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Hands the IP lookup's answer (the address as plain text) to the receiver; failures leave it unset. */
class IpCallback(private val receiver: IpReceiver, private val kind: Int) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        if (response.isSuccessful) receiver.receive(response.body()?.trim())
    }

    override fun onFailure(call: Call<String>, t: Throwable) {}
}
