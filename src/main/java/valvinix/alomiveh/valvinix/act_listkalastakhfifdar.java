/*
 * An activity whose only member returns its own class object.
 */
package valvinix.alomiveh.valvinix;

public class act_listkalastakhfifdar extends android.app.Activity {
public static Class<?> getObject() {
return act_listkalastakhfifdar.class;
}
}
