/*
 * Holds one-argument checks for the registration form, and each shared instance in the companion
 * object carries a kind number that picks the branch of invoke. invoke casts its argument to the
 * type that branch expects, so a value of the wrong type throws. It returns a result object
 * (NoError.INSTANCE, a RegisterValidationError or a ValidationErrorState), a Boolean, a term or
 * Unit.
 */
package app.ui.dispatch

import com.welnevo.xmartplace.domain_data.TermCategory
import com.welnevo.xmartplace.domain_data.TermV2Domain
import errors.ErrorCode
import validation.Validators
import writer.AppPreferences
import kotlin.jvm.internal.Lambda
import java.util.regex.Pattern

class FieldValidator(arity: Int, private val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when(kind){
            0 -> {
                val it = p1 as String
                 if (it.isEmpty()){
                     RegisterValidationError.EMPTY_FIELD
                }else NoError.INSTANCE
        }

        1 -> {
            val it = p1 as String
            when {
                it.isBlank() -> RegisterValidationError.EMPTY_EMAIL
                !Validators.isValidEmail(it) -> RegisterValidationError.INVALID_EMAIL

                else -> NoError.INSTANCE
            }
        }

        2 -> {
            val it = p1 as List<*>
            // The result is true only when every entry is NoError or the Boolean true. An empty
            // list gives true, and a single RegisterValidationError gives false.
            it.all { item ->
                item is NoError || item == true
            }
        }

        3 -> {
        val it = p1 as String
            // a pattern stored in the preferences replaces the default password rule
            val regex = if (it.isEmpty()){
                // An empty password never matches, so it reports a ValidationErrorState with the length
                // and all character flags set.
                false
            }
            else{
                val patternInput = Pattern.compile(
                    AppPreferences.preferences.getString("regexx", "")
                        .orEmpty().ifEmpty {
                            "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[!@#\$%^&_+-=`(){}:;\"'<>,.?/\\[\\]]).{8,32}$"
                        }
                )
                patternInput.matcher(it).matches()
            }
            // The flags come from the text whatever pattern was used. "abcdefgh" fails the default
            // rule and reports: length fine, upper case missing, lower case present, digit
            // missing.
            if (!regex) {
                ValidationErrorState(
                    it.length < 8,
                    !it.any { char -> char.isUpperCase() },
                    !it.any { char -> char.isLowerCase() },
                    !it.any { char -> char.isDigit() }
                )

            } else NoError.INSTANCE
        }
        4 -> {
        // Kinds 4 to 6 compare the code of a possibly null ErrorCode with fixed strings, and a
        // null ErrorCode gives false.
        val it = p1 as ErrorCode?
        it?.code == "USER-40005-POLARIS-CUSTOMER"
    }
    5 -> {
    val it = p1 as ErrorCode?
        it?.code == "40006"
     }
    6 -> {
        val it = p1 as ErrorCode?

        it?.code == "USER-40002-XMART" || it?.code == "USER-42219"
    }
    7 -> {
        val it = p1 as List<TermV2Domain>
        // This gives null when no term, or more than one term, has the GENERAL category.
        it.singleOrNull { term ->
            term.category == TermCategory.GENERAL
        }
    }
    else -> {
        // Kind 8, and any kind above 7, accepts only Unit.
        p1 as Unit
        Unit
    }
    }
    /**
     * Every instance has arity 1, and its second argument selects the branch.
     */
    companion object {


        @JvmField
        val emptyValue  = FieldValidator(1, 0)



        @JvmField
        val emailValue  = FieldValidator(1, 1)



        @JvmField
        val listAccepted  = FieldValidator(1, 2)


        @JvmField
        val passwordStrength  = FieldValidator(1, 3)

        @JvmField
        val polarisError  = FieldValidator(1, 4)

        @JvmField
        val error40006   = FieldValidator(1, 5)
        @JvmField
        val errorXmart   = FieldValidator(1, 6)

        @JvmField
        val generalTerm  = FieldValidator(1, 7)

        @JvmField
        val unitPass  = FieldValidator(1, 8)


    }

    }
