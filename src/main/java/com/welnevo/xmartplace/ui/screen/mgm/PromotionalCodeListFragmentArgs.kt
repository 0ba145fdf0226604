/*
 * Holds the navigation argument "mode" for PromotionalCodeListFragment and moves it between a
 * Bundle, a SavedStateHandle and a Builder. Reading from a Bundle or handle with no "mode" key
 * gives Mode.REFERRED, but a key that holds null throws IllegalArgumentException. Builder.setMode
 * rejects null, and build wraps the builder's map. An instance with no "mode" entry fails in
 * getMode, and so in equals, hashCode and toString as well.
 */
package com.welnevo.xmartplace.ui.screen.mgm

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import util.EventModelFactory
import androidx.navigation.NavArgs
import java.io.Serializable

class PromotionalCodeListFragmentArgs private constructor() : NavArgs {

    /**
     * Only ever keyed by "mode"; an empty map means the argument was never set.
     */
    private val arguments: HashMap<String, Any?> = HashMap()

    /**
     * Copies the entries, so later changes to the builder's map do not reach this instance.
     */
    private constructor(pArguments: HashMap<String, Any?>) : this() {
        arguments.putAll(pArguments)
    }

    fun getMode(): PromotionalCodeListFragment.Mode {
        // Nothing checks for absence here: a missing or null entry makes this cast throw.
        return arguments["mode"] as PromotionalCodeListFragment.Mode
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        if (arguments.containsKey("mode")) {
            val mode = arguments["mode"] as PromotionalCodeListFragment.Mode?
            if (Parcelable::class.java.isAssignableFrom(PromotionalCodeListFragment.Mode::class.java) || mode == null) {
                result.putParcelable("mode", mode as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PromotionalCodeListFragment.Mode::class.java)) {
                result.putSerializable("mode", mode as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    PromotionalCodeListFragment.Mode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        } else {
            // With no stored mode, the Bundle still gets Mode.REFERRED, the same default that
            // fromBundle applies.
            result.putSerializable(
                "mode",
                PromotionalCodeListFragment.Mode.REFERRED
            )
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Follows toBundle's branches and default, but writes into a SavedStateHandle.
        if (arguments.containsKey("mode")) {
            val mode = arguments["mode"] as PromotionalCodeListFragment.Mode?
            if (Parcelable::class.java.isAssignableFrom(PromotionalCodeListFragment.Mode::class.java) || mode == null) {
                result.set("mode", mode as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PromotionalCodeListFragment.Mode::class.java)) {
                result.set("mode", mode as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    PromotionalCodeListFragment.Mode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        } else {
            result.set("mode", PromotionalCodeListFragment.Mode.REFERRED)
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val that = other as PromotionalCodeListFragmentArgs
        // The two differ if only one holds a mode; otherwise the modes are compared, which throws
        // when neither holds one.
        return if (arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
            false
        } else getMode() == that.getMode()
    }

    override fun hashCode(): Int {
        var result = 1
        // Goes through getMode, so it throws for an instance built without a mode.
        result = 31 * result + getMode().hashCode()
        return result
    }

    override fun toString(): String {
        return "PromotionalCodeListFragmentArgs{" +
                "mode=" + getMode() +
                "}"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PromotionalCodeListFragmentArgs {
            val result = PromotionalCodeListFragmentArgs()
            // When hasArgument, given the key and this class, returns false, the mode falls back
            // to REFERRED.
            if (EventModelFactory.hasArgument(bundle, "mode", PromotionalCodeListFragmentArgs::class.java)) {
                val mode: PromotionalCodeListFragment.Mode?
                if (Parcelable::class.java.isAssignableFrom(PromotionalCodeListFragment.Mode::class.java)
                    || Serializable::class.java.isAssignableFrom(PromotionalCodeListFragment.Mode::class.java)
                ) {
                    // The class check only guards this cast; Bundle.get reads the value whatever
                    // type it was stored as.
                    mode = bundle.get("mode") as PromotionalCodeListFragment.Mode?
                } else {
                    throw UnsupportedOperationException(
                        PromotionalCodeListFragment.Mode::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present with a null value is an error, unlike an absent key, which
                // gets the default.
                if (mode == null) {
                    throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
                }
                result.arguments["mode"] = mode
            } else {
                result.arguments["mode"] = PromotionalCodeListFragment.Mode.REFERRED
            }
            return result
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PromotionalCodeListFragmentArgs {
            val result = PromotionalCodeListFragmentArgs()
            // contains is true even when the stored value is null, and that case throws below
            // instead of taking the default.
            if (savedStateHandle.contains("mode")) {
                val mode: PromotionalCodeListFragment.Mode? =
                    savedStateHandle.get<PromotionalCodeListFragment.Mode>("mode")
                if (mode == null) {
                    throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
                }
                result.arguments["mode"] = mode
            } else {
                result.arguments["mode"] = PromotionalCodeListFragment.Mode.REFERRED
            }
            return result
        }
    }

    class Builder {

        private val arguments: HashMap<String, Any?>

        constructor(original: PromotionalCodeListFragmentArgs) {
            // Copies the original's map, so setting a mode here leaves the original unchanged.
            arguments = HashMap(original.arguments)
        }

        constructor() {
            arguments = HashMap()
        }

        fun setMode(mode: PromotionalCodeListFragment.Mode?): Builder {
            if (mode == null) {
                throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
            }
            arguments["mode"] = mode
            return this
        }

        /**
         * There is no check that a mode was set: building from the no-arg constructor without
         * setMode gives an instance whose getMode throws.
         */
        fun build(): PromotionalCodeListFragmentArgs {
            return PromotionalCodeListFragmentArgs(arguments)
        }

        fun getMode(): PromotionalCodeListFragment.Mode {
            return arguments["mode"] as PromotionalCodeListFragment.Mode
        }
    }
}
