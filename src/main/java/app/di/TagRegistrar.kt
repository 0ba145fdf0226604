/*
 * When the push module is ready, this adds three fixed tags and then the constructor's tags
 * through one registration editor, and commits them together.
 */
package app.di

import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

class TagRegistrar(private val tags: List<String>) :
    com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener {
    override fun ready(moduleInterface: PushModuleInterface) {
        val editor = moduleInterface.registrationManager.edit()
        editor.addTags("tag1", "tag2", "tag3")
        // This call takes the List overload; the call above takes varargs.
        editor.addTags(tags)
        editor.commit()
        // This local val hides the constructor's tags property inside the method.
        val tags = moduleInterface.registrationManager.tags
    }
}
