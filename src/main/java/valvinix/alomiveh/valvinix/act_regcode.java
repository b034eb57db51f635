/*
 * An activity with nothing but getObject, which returns its class.
 */
package valvinix.alomiveh.valvinix;

public class act_regcode extends android.app.Activity {
public static Class<?> getObject() {
return act_regcode.class;
}
}
