/*
 * Represents one group of the subscription list response: an id, a name and its Subscription
 * items. Gson fills the fields by their own names, since none carries SerializedName, and equals
 * compares the lists item by item through Subscription's data class equals.
 */
package com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list

class ResponseSubscriptionDataItem {
    /**
     * Reading any of these before it is set throws UninitializedPropertyAccessException, and
     * toString, equals and hashCode all read them.
     */
    lateinit var id : String
    lateinit var name : String
    lateinit var subscriptions: List<Subscription>

    override fun toString(): String {
        return "ResponseSubscriptionDataItem(id=$id, name=$name, subscriptions=$subscriptions)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseSubscriptionDataItem) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (subscriptions != other.subscriptions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + subscriptions.hashCode()
        return result
    }


}
