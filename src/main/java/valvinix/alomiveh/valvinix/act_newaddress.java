/*
 * An activity with nothing but getObject, which returns its class.
 */
package valvinix.alomiveh.valvinix;

public class act_newaddress extends android.app.Activity {
public static Class<?> getObject() {
return act_newaddress.class;
}
}
