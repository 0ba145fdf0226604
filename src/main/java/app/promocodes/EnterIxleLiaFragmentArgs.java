/*
 * Reads the single optional getCode flag of the enter-code screen from a navigation Bundle into a
 * raw map, storing false when the flag is absent. The getter, equals and hashCode all unbox that
 * stored value.
 */
package app.promocodes;

import util.EventModelFactory;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;
import app.engine.StringFormatter;

public final class EnterIxleLiaFragmentArgs implements NavArgs{
    public final HashMap arguments = new HashMap();

    @NonNull
    public static EnterIxleLiaFragmentArgs fromBundle(@NonNull Bundle bundle){
        EnterIxleLiaFragmentArgs __result = new EnterIxleLiaFragmentArgs();
        // Whether the argument exists is decided by EventModelFactory.hasArgument, and otherwise
        // false is stored so the key is present.
        if(EventModelFactory.hasArgument(bundle,"getCode", EnterIxleLiaFragmentArgs.class)){
            StringFormatter.putBooleanFromBundle(bundle,"getCode",__result.arguments,"getCode");
        }else{
            __result.arguments.put("getCode",false);
        }
        return __result;
    }

    /**
     * Unboxes directly, so it throws NullPointerException on an instance not built by fromBundle.
     */
    public boolean isGetCode(){
        return (Boolean)arguments.get("getCode");
    }

    @Override
    public boolean equals(Object object){
        if(this==object){
            return true;
        }
        if(object==null||getClass()!=object.getClass()){
            return false;
        }
        EnterIxleLiaFragmentArgs that=(EnterIxleLiaFragmentArgs) object;
        if(arguments.containsKey("getCode")!=that.arguments.containsKey("getCode")){
            return false;
        }
        if(isGetCode()!=that.isGetCode()){
            return false;
        }
        return true;
    }

    @Override
    public int hashCode(){
        int result=1;
        // Yields 32 when the flag is true and 31 when false.
        result=31*result+(isGetCode()?1:0);
        return result;
    }

    @Override
    public String toString(){
        return "EnterIxleLiaFragmentArgs{"+
                "getCode="+isGetCode()+
                "}";
    }

}
