/*
 * Shows the start screen with a privacy text and a start button. createBinding inflates
 * activity_rule and checks five views in a fixed order. It keeps only the start button and privacy
 * text, and throws if any view is missing. initViews reads the binding as that CaptionBinding. It
 * turns the terms and privacy phrases inside the privacy text into blue links, then attaches a
 * click listener to the start button.
 */
package com.lanvatro.fenrivio.ui.activity

import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import base.NavigationHost
import com.bumptech.glide.d_2
import com.lanvatro.fenrivio.R
import app.ui.binding.CaptionBinding
import app.ui.listeners.ActionClickListener
import listener.LinkClickListener
import spans.SpanUtils

class RuleActivity : NavigationHost() {

    override fun createBinding(): ViewBinding {
        // Inflated with no parent, so the layout's own root becomes the binding root. Every check
        // below must pass, or control falls through to the throw.
        val view = layoutInflater.inflate(R.layout.activity_rule, null, false)
        // Tracks the view being looked up so a missing one can be reported by name
        var id = R.id.bt_start
        val btStart = d_2.i(view, R.id.bt_start) as TextView?
        if (btStart != null) {
            id = R.id.iv_logo
            if (d_2.i(view, R.id.iv_logo) as AppCompatImageView? != null) {
                val root = view as ConstraintLayout
                id = R.id.tv_app_des
                if (d_2.i(view, R.id.tv_app_des) as TextView? != null) {
                    id = R.id.tv_app_name
                    if (d_2.i(view, R.id.tv_app_name) as TextView? != null) {
                        id = R.id.tv_app_privacy
                        val tvAppPrivacy = d_2.i(view, R.id.tv_app_privacy) as TextView?
                        if (tvAppPrivacy != null) {
                            // Only the start button and privacy text are stored. The logo,
                            // description and name views are checked but not kept.
                            return CaptionBinding(root, btStart, tvAppPrivacy)
                        }
                    }
                }
            }
        }
        // id still holds the last view tried. If tv_app_name were missing, for example, the
        // message would name tv_app_name, not an earlier view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {

        // Both link calls below mark up this one SpannableString, so it is built first and
        // assigned back to the view only after both.
        val textLink = SpannableString.valueOf((binding as CaptionBinding).tvAppPrivacy.text)
        val logoColor = getColor(R.color.blue)

        val termsOfUse = getString(R.string.text_terms_of_service)
        SpanUtils
            .link(
                sb = textLink,
                keyword = termsOfUse,
                color = logoColor,
                linkClickListener = LinkClickListener(context = this, position = 0)
            )

        val privacyPolicy = getString(R.string.text_privacy_policy_2)
        SpanUtils
            .link(
                sb = textLink,
                keyword = privacyPolicy,
                color = logoColor,
                linkClickListener = LinkClickListener(context = this, position = 1)
            )

        (binding as CaptionBinding).tvAppPrivacy.apply {
            text = textLink
            // Link spans respond to taps only when a link movement method is set. The transparent
            // highlight keeps tapped text from being shaded.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }

        (binding as CaptionBinding).btStart.setOnClickListener(ActionClickListener(0, this))
    }

    companion object {
        const val defaultFlag = 0
    }
}
