/*
 * Carries the single navigation argument, mode, for ConsentNewFragment in a private string-keyed
 * map. It reads mode from a Bundle or a SavedStateHandle and writes it back to either. Both
 * readers reject a null value that is present and store REGISTER when the key is absent, so args
 * made by them always hold a non-null mode. Builder copies or fills the same kind of map, and
 * build passes it to the private map constructor. equals, hashCode and toString all read mode
 * through its getter.
 */
package com.welnevo.xmartplace.ui.screen.registerloyaltynew.consentmentnew

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import util.EventModelFactory

class ConsentNewFragmentArgs private constructor() : NavArgs  {
    /**
     * Keyed by argument name; the only key ever written, by the readers or the Builder, is "mode",
     * holding a ConsentNewFragment.Mode.
     */
    private val arguments : HashMap<String, Any?> = HashMap()

    /**
     * putAll copies the entries, so later setMode calls on the Builder do not reach an args object
     * it has already built.
     */
    private constructor(argumentsMap : HashMap<String, Any?>) : this(){
        this.arguments.putAll(argumentsMap)
    }

    public companion object {
        @JvmStatic
        fun fromBundle(bundle : Bundle) : ConsentNewFragmentArgs{
            var _result : ConsentNewFragmentArgs = ConsentNewFragmentArgs()
            if (EventModelFactory.hasArgument(bundle, "mode", ConsentNewFragmentArgs::class.java)) {
                // The check is made on the Mode class itself, not on the value, so it throws for
                // every bundle carrying the key if Mode can travel as neither Parcelable nor
                // Serializable.
                if (!Parcelable::class.java.isAssignableFrom(ConsentNewFragment.Mode::class.java) && !Serializable::class.java.isAssignableFrom(ConsentNewFragment.Mode::class.java)) {
                    throw UnsupportedOperationException(ConsentNewFragment.Mode::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A stored value of another type makes this cast throw ClassCastException, and a
                // stored null is turned into IllegalArgumentException just below.
                val mode : ConsentNewFragment.Mode? = bundle.get("mode") as ConsentNewFragment.Mode?
                if (mode == null) {
                    throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
                }
                _result.arguments.set("mode", mode)
            }
            else {
                // Without a given mode the arguments fall back to REGISTER
                _result.arguments.set("mode", ConsentNewFragment.Mode.REGISTER)
            }
            return _result
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle : SavedStateHandle) : ConsentNewFragmentArgs{
            var _result : ConsentNewFragmentArgs = ConsentNewFragmentArgs()
            // contains is true even for a key set to null, which is then rejected below; unlike
            // fromBundle, this path makes no Parcelable or Serializable check.
            if (savedStateHandle.contains("mode")) {
                val mode = savedStateHandle.get<Any?>("mode") as ConsentNewFragment.Mode?
                if (mode == null) {
                    throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
                }
                _result.arguments.set("mode", mode)
            }
            else {
                _result.arguments.set("mode", ConsentNewFragment.Mode.REGISTER)
            }
            return _result
        }
    }
    /**
     * Non-null cast: args built from an empty Builder have no mode entry, and reading this getter
     * throws instead of returning REGISTER.
     */
    val mode : ConsentNewFragment.Mode
        get(){
            return arguments.get("mode") as ConsentNewFragment.Mode
        }

    /**
     * Writes mode as Parcelable when the Mode class is Parcelable, otherwise as Serializable. When
     * the map has no entry it writes REGISTER, so the bundle always carries the key; for example,
     * args from an empty Builder still give a bundle whose mode is REGISTER.
     */
    fun toBundle() : Bundle{
        var _result : Bundle = Bundle()
        if (arguments.containsKey("mode")) {
            val mode = arguments.get("mode") as ConsentNewFragment.Mode?
            if (Parcelable::class.java.isAssignableFrom(ConsentNewFragment.Mode::class.java) || mode == null) {
                _result.putParcelable("mode", mode as Parcelable?)
            }
            else if (Serializable::class.java.isAssignableFrom(ConsentNewFragment.Mode::class.java)) {
                _result.putSerializable("mode", mode as Serializable?)
            }
            else {
                throw UnsupportedOperationException(ConsentNewFragment.Mode::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
        else {
            _result.putSerializable("mode", ConsentNewFragment.Mode.REGISTER)
        }
        return _result
    }

    /**
     * Follows the same branches as toBundle, so a handle written here and read back through
     * fromSavedStateHandle yields the same mode.
     */
    fun toSavedStateHandle() : SavedStateHandle{
        var _result : SavedStateHandle = SavedStateHandle()
        if (arguments.containsKey("mode")) {
            val mode = arguments.get("mode") as ConsentNewFragment.Mode?
            if (Parcelable::class.java.isAssignableFrom(ConsentNewFragment.Mode::class.java) || mode == null) {
                _result.set("mode", mode as Parcelable?)
            }
            else if (Serializable::class.java.isAssignableFrom(ConsentNewFragment.Mode::class.java)) {
                _result.set("mode", mode as Serializable?)
            }
            else {
                throw UnsupportedOperationException(ConsentNewFragment.Mode::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
        else {
            _result.set("mode", ConsentNewFragment.Mode.REGISTER)
        }
        return _result
    }

    override public fun equals(other : Any?) : Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that : ConsentNewFragmentArgs = other as ConsentNewFragmentArgs
        // Presence of the mode entry is compared first, then the mode values themselves.
        if (this.arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
            return false
        }
        if (mode != that.mode) {
            return false
        }
        return true
    }

    /**
     * Only mode contributes, which matches equals, so equal args give the same hash.
     */
    override public fun hashCode() : Int{
        var result : Int = 1
        result = 31 * result + (mode.hashCode())
        return result
    }

    override public fun toString() : String{
        return ("ConsentNewFragmentArgs{"
            + ("mode=" + mode)
            + "}")
    }

    /**
     * Starts either empty or from a copy of existing args; each build copies the builder's current
     * map into a new args object.
     */
    class Builder {
        private final val arguments : HashMap<String, Any?> = HashMap()

        constructor(original : ConsentNewFragmentArgs){
            this.arguments.putAll(original.arguments)
        }

        constructor(){
        }

        fun build() : ConsentNewFragmentArgs{
            return ConsentNewFragmentArgs(arguments)
        }

        /**
         * Throws if no mode was set and the builder was not created from existing args.
         */
        fun getMode() : ConsentNewFragment.Mode{
            return arguments.get("mode") as ConsentNewFragment.Mode
        }

        /**
         * A null argument is rejected with IllegalArgumentException; otherwise the builder returns
         * itself so calls can be chained.
         */
        fun setMode(mode : ConsentNewFragment.Mode?) : Builder{
            if (mode == null) {
                throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
            }
            this.arguments.put("mode", mode)
            return this
        }
    }
}
