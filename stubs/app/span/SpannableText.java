// Stand-in for a text-span marker class (renamed app.span.SpannableText).
package app.span;

public class SpannableText {
}
