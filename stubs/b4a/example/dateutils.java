// Stand-in for B4A's DateUtils module: the app names the type but calls none of its subs.
package b4a.example;

public class dateutils {
}
