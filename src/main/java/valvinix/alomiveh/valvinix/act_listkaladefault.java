/*
 * An activity with a static _selectedgroup that stays null until other code sets it; getObject
 * returns its class.
 */
package valvinix.alomiveh.valvinix;

public class act_listkaladefault extends android.app.Activity {
public static mcode._adapterlistgroohkala _selectedgroup = null;
public static Class<?> getObject() {
return act_listkaladefault.class;
}
}
