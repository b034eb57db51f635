package valvinix.alomiveh.valvinix;

/** A module that the screens name; none of its subs is called. */
public class httputils2service {
}
