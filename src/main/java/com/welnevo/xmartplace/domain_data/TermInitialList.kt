/*
 * Wraps a list of TermElement so that two containers are equal, and hash alike, exactly when their
 * lists hold equal elements in the same order.
 */
package com.welnevo.xmartplace.domain_data

/**
 * Container to define an initial list of terms.
 */
class TermInitialList(private val termList: List<TermElement>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TermInitialList) return false

        if (termList != other.termList) return false

        return true
    }

    override fun hashCode(): Int {
        return termList.hashCode()
    }

    override fun toString(): String {
        return "TermInitialList(termList=$termList)"
    }

}
