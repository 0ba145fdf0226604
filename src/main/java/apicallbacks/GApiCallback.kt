package apicallbacks

import app.ui2.SessionManager2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Keeps the G API's answer in the session, so that it is asked for once per session. */
class GApiCallback(private val kind: Int) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        if (response.isSuccessful && body != null) SessionManager2.getInstance().gApiData = body
    }

    override fun onFailure(call: Call<String>, t: Throwable) {}
}
