/*
 * Holds one optional navigation argument, "mode", in a private map and converts it to and from a
 * Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle fill the map, and toBundle and
 * toSavedStateHandle write it back out. Builder edits its own copy of the map, which build()
 * passes to the private map constructor. Both readers always store the "mode" key, even when the
 * source lacks it, while Builder() without setMode leaves the key out, and equals tells these
 * cases apart.
 */
package com.welnevo.xmartplace.ui.screen.informacion

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorFragment.Modes
import androidx.navigation.NavArgs
import java.io.Serializable

class InformationErrorFragmentArgs private constructor() : NavArgs {
  /**
   * Key presence is tracked apart from the value: a missing "mode" and a stored null both read as
   * null through mode.
   */
  private val arguments = HashMap<String, Any?>()

  private constructor(map: HashMap<String, Any?>) : this() {
    // putAll copies the entries, so later setMode calls on the Builder do not change an instance
    // that is already built.
    arguments.putAll(map)
  }

  val mode: Modes?
    get() = arguments["mode"] as Modes?

  fun toBundle(): Bundle {
    val result = Bundle().apply {
      if (arguments.containsKey("mode")) {
        val __mode = arguments["mode"] as Modes?
        if (!Parcelable::class.java.isAssignableFrom(Modes::class.java) && __mode != null) {
          if (!Serializable::class.java.isAssignableFrom(Modes::class.java)) {
            throw UnsupportedOperationException(Modes::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          putSerializable("mode", Serializable::class.java.cast(__mode))
        } else {
          putParcelable("mode", Parcelable::class.java.cast(__mode))
        }
      } else {
        // An absent key is still written as a null entry, so fromBundle on the result finds the
        // key and stores null.
        putSerializable("mode", null)
      }
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle().apply {
      if (arguments.containsKey("mode")) {
        val __mode = arguments["mode"] as Modes?
        if (!Parcelable::class.java.isAssignableFrom(Modes::class.java) && __mode != null) {
          if (!Serializable::class.java.isAssignableFrom(Modes::class.java)) {
            throw UnsupportedOperationException(Modes::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          set("mode", Serializable::class.java.cast(__mode))
        } else {
          set("mode", Parcelable::class.java.cast(__mode))
        }
      } else {
        set("mode", null)
      }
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
    other as InformationErrorFragmentArgs
    // Example: fromBundle(Bundle()) holds "mode"=null while Builder().build() holds no key; both
    // report mode null and hashCode 31, yet they are not equal.
    if (arguments.containsKey("mode") != other.arguments.containsKey("mode")) {
      return false
    }
    if (mode != other.mode) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return 31 + (mode?.hashCode() ?: 0)
  }

  override fun toString(): String {
    return "InformationErrorFragmentArgs{mode=" + mode + "}"
  }

  class Builder {
    private val arguments = HashMap<String, Any?>()

    constructor(original: InformationErrorFragmentArgs) {
      arguments.putAll(original.arguments)
    }

    constructor()

    fun build(): InformationErrorFragmentArgs = InformationErrorFragmentArgs(arguments)

    val mode: Modes?
      get() = arguments["mode"] as Modes?

    fun setMode(mode: Modes?): Builder {
      arguments["mode"] = mode
      return this
    }
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InformationErrorFragmentArgs {
      val args = InformationErrorFragmentArgs()
      // Setting the class loader lets the Bundle resolve the app's own Parcelable or Serializable
      // classes when it reads "mode".
      bundle.classLoader = InformationErrorFragmentArgs::class.java.classLoader
      if (bundle.containsKey("mode")) {
        // The type check runs before the read, so it throws whenever the key exists, even for a
        // stored null; a value of another type fails at the cast below.
        if (!Parcelable::class.java.isAssignableFrom(Modes::class.java) &&
            !Serializable::class.java.isAssignableFrom(Modes::class.java)) {
          throw UnsupportedOperationException(Modes::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        val __mode = bundle.get("mode") as Modes?
        args.arguments["mode"] = __mode
      } else {
        args.arguments["mode"] = null
      }
      return args
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        InformationErrorFragmentArgs {
      val args = InformationErrorFragmentArgs()
      // Unlike fromBundle, no type check or class loader is applied here; the typed get returns
      // whatever the handle holds under "mode".
      if (savedStateHandle.contains("mode")) {
        val __mode : Modes? = savedStateHandle["mode"]
        args.arguments["mode"] = __mode
      } else {
        args.arguments["mode"] = null
      }
      return args
    }
  }
}
