/*
 * Turns a keyword inside a SpannableString into a coloured link that forwards taps to a
 * LinkClickListener.
 */
package spans

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import listener.LinkClickListener

object SpanUtils {

    /**
     * Makes the first occurrence of keyword in sb a link in the given colour that calls
     * linkClickListener when tapped. The spans are set on sb itself, so links added before stay.
     * A keyword not in the text is left alone.
     */
    fun link(sb: SpannableString, keyword: String, color: Int, linkClickListener: LinkClickListener) {
        // indexOf is case-sensitive and finds only the first match. For "Terms" in "Terms and
        // terms", characters 0 to 5 (end exclusive) become the link.
        val start = sb.indexOf(keyword)
        if (start < 0) return
        val end = start + keyword.length
        sb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                linkClickListener.onClick(widget)
            }

            // ClickableSpan's default draw state applies the link colour and underline; setting
            // ds.color afterwards replaces only the colour.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = color
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
