package apicallbacks

import app.ui2.SessionManager2
import com.welnevo.xmartplace.api.responsemodels.settings.ResponseSettingsGApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Keeps the Google API key the settings service gives in the session, so that it is asked for once per session. */
class GApiCallback(private val kind: Int) : Callback<ResponseSettingsGApi> {
    override fun onResponse(call: Call<ResponseSettingsGApi>, response: Response<ResponseSettingsGApi>) {
        val key = response.body()?.data?.googleKey
        if (response.isSuccessful && !key.isNullOrEmpty()) SessionManager2.getInstance().gApiData = key
    }

    override fun onFailure(call: Call<ResponseSettingsGApi>, t: Throwable) {}
}
