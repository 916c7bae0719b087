// Stand-in for the AppIntro library's AppIntroFragment: one slide with a title, an image and a
// description over a background colour.
package com.github.appintro

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

class AppIntroFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val args = requireArguments()
        val context = requireContext()
        // Plain views built in code with the default text size and font, in place of the library's
        // inflated slide layout.
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundColor(args.getInt(BACKGROUND_COLOR))
            addView(TextView(context).apply {
                text = args.getCharSequence(TITLE)
                setTextColor(args.getInt(TITLE_COLOR))
            })
            addView(ImageView(context).apply { setImageResource(args.getInt(IMAGE_DRAWABLE)) })
            addView(TextView(context).apply {
                text = args.getCharSequence(DESCRIPTION)
                setTextColor(args.getInt(DESCRIPTION_COLOR))
            })
        }
    }

    companion object {
        private const val TITLE = "title"
        private const val DESCRIPTION = "description"
        private const val IMAGE_DRAWABLE = "imageDrawable"
        private const val BACKGROUND_COLOR = "backgroundColor"
        private const val TITLE_COLOR = "titleColor"
        private const val DESCRIPTION_COLOR = "descriptionColor"

        @JvmStatic
        fun newInstance(
            title: CharSequence,
            description: CharSequence,
            imageDrawable: Int,
            backgroundColor: Int,
            titleColor: Int,
            descriptionColor: Int
        ) = AppIntroFragment().apply {
            arguments = Bundle().apply {
                putCharSequence(TITLE, title)
                putCharSequence(DESCRIPTION, description)
                putInt(IMAGE_DRAWABLE, imageDrawable)
                putInt(BACKGROUND_COLOR, backgroundColor)
                putInt(TITLE_COLOR, titleColor)
                putInt(DESCRIPTION_COLOR, descriptionColor)
            }
        }
    }
}
