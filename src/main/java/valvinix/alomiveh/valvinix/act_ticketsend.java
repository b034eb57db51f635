/*
 * An activity with nothing but getObject, which returns its class.
 */
package valvinix.alomiveh.valvinix;

public class act_ticketsend extends android.app.Activity {
public static Class<?> getObject() {
return act_ticketsend.class;
}
}
