/*
 * Holds InformationFragment's navigation arguments in a string-keyed map whose only key is the
 * required "mode". Instances come from fromBundle, fromSavedStateHandle or Builder.build, and each
 * of these rejects a missing or null mode. toBundle and toSavedStateHandle write the map back out.
 * They store mode as Parcelable or Serializable depending on which interface Modes implements.
 * equals, hashCode and toString depend only on mode.
 */
package com.welnevo.xmartplace.ui.screen.informacion

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import androidx.navigation.NavArgs
import util.EventModelFactory

/**
 * The empty private constructor lets the companion factories fill arguments directly.
 */
class InformationFragmentArgs private constructor() : NavArgs {
    private val arguments = HashMap<String?, Any?>()

    /**
     * Throws on a null map; entries are copied, so later Builder changes do not reach the built
     * instance.
     */
    private constructor(argumentsMap: HashMap<String?, Any?>?) : this() {
        arguments.putAll(argumentsMap!!)
    }

    /**
     * The Int is ignored; Builder.build goes through this overload.
     */
    private constructor(argumentsMap: HashMap<String?, Any?>?, i: Int) : this(argumentsMap)


    /**
     * Null when the key is absent.
     */
    val mode: InformationFragment.Modes?
        /**
         * Gets the value of the "mode" argument.
         *
         * @return The value of the "mode" argument, or null
         */
        get() = arguments["mode"] as InformationFragment.Modes?

    /**
     * Converts the arguments into a [Bundle] instance.
     *
     * @return a [Bundle] instance with the arguments.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        // An absent key is left out of the bundle rather than written as null.
        if (arguments.containsKey("mode")) {
            val mode = arguments["mode"] as InformationFragment.Modes?
            if (Parcelable::class.java.isAssignableFrom(InformationFragment.Modes::class.java) ||
                mode == null
            ) {
                __result.putParcelable("mode", mode as Parcelable?)
            }
            else if (Serializable::class.java.isAssignableFrom(InformationFragment.Modes::class.java)
            ) {
                __result.putSerializable(
                    "mode",
                    mode as Serializable?
                )
            }
            else {
                throw UnsupportedOperationException(
                    InformationFragment.Modes::class.java
                        .name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
        return __result
    }

    /**
     * Converts the arguments into a [SavedStateHandle] instance.
     *
     * @return a [SavedStateHandle] instance with the same argument values.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        // Follows the same rules as toBundle, writing into a fresh SavedStateHandle.
        if (arguments.containsKey("mode")) {
            val mode = arguments["mode"] as InformationFragment.Modes?
            if (Parcelable::class.java.isAssignableFrom(InformationFragment.Modes::class.java) ||
                mode == null
            ) {
                __result.set("mode", mode as Parcelable?)
            }
            else if (Serializable::class.java.isAssignableFrom(InformationFragment.Modes::class.java)
            ) {
                __result.set("mode", mode as Serializable?)
            }
            else {
                throw UnsupportedOperationException(
                    InformationFragment.Modes::class.java
                        .name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
        return __result
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as InformationFragmentArgs
        // Checked separately because mode returns null both for an absent key and for a stored
        // null.
        if (arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
            return false
        }
        if (mode != that.mode) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = 1
        // Only mode feeds the hash; with no mode the result is 31*1+0 = 31.
        result = 31 * result + (if (mode != null) mode.hashCode() else 0)
        return result
    }

    override fun toString(): String {
        return "InformationFragmentArgs{" +
                "mode=" + mode +
                "}"
    }

    /**
     * A builder keeps its own map, and build copies it, so one builder can be changed and built
     * again.
     */
    class Builder {
        private val arguments = HashMap<String?, Any?>()

        /**
         * Copies the original's entries, so edits here leave the original unchanged.
         */
        constructor(original: InformationFragmentArgs) {
            arguments.putAll(original.arguments)
        }

        /**
         * Rejecting null here means a builder made by this constructor always holds a mode.
         */
        constructor(mode: InformationFragment.Modes?) {
            if (mode == null) {
                throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
            }
            arguments["mode"] = mode
        }

        fun build(): InformationFragmentArgs {
            return InformationFragmentArgs(arguments, 0)
        }

        /**
         * The non-null cast relies on a mode having been stored by a constructor or setMode.
         */
        fun getMode(): InformationFragment.Modes {
            return arguments["mode"] as InformationFragment.Modes
        }

        fun setMode(mode: InformationFragment.Modes?): Builder {
            if (mode == null) {
                throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
            }
            arguments["mode"] = mode
            // Returns this so calls can be chained.
            return this
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InformationFragmentArgs {
            val __result = InformationFragmentArgs()
            // Parsing fails when EventModelFactory.hasArgument reports no "mode" entry, because
            // the argument has no default.
            if (!EventModelFactory.hasArgument(bundle, "mode",
                    InformationFragmentArgs::class.java
                )
            ) {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            // The type check runs before the value is read, so an unusable Modes type fails even
            // when the bundle holds a value.
            if (!Parcelable::class.java.isAssignableFrom(InformationFragment.Modes::class.java) &&
                !Serializable::class.java.isAssignableFrom(InformationFragment.Modes::class.java)
            ) {
                throw UnsupportedOperationException(
                    InformationFragment.Modes::class.java
                        .name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key present with a null value passes the presence check but is rejected below.
            val mode = bundle["mode"] as InformationFragment.Modes?
            if (mode == null) {
                throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
            }
            __result.arguments["mode"] = mode
            return __result
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InformationFragmentArgs {
            val __result = InformationFragmentArgs()
            // Unlike fromBundle, no Parcelable or Serializable check is made here.
            if (savedStateHandle.contains("mode")) {
                val mode: InformationFragment.Modes?
                mode = savedStateHandle.get<InformationFragment.Modes>("mode")
                // contains can be true while the stored value is null; that case is rejected as
                // well.
                if (mode == null) {
                    throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
                }
                __result.arguments["mode"] = mode
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            return __result
        }
    }
}
