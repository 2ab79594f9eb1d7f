// Stand-in for XUI's BottomSheet (not served here): a bottom dialog listing a title and items to tap.
package com.xuexiang.xui.widget.dialog.bottomsheet

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class BottomSheet(context: Context) : Dialog(context) {

    fun interface OnSheetItemClickListener {
        fun onClick(dialog: BottomSheet, itemView: View, position: Int, tag: String)
    }

    class BottomListSheetBuilder(private val context: Context) {
        private val sheet = BottomSheet(context)
        private val list = LinearLayout(context)
        private var itemCount = 0
        private var gravity = Gravity.START
        private var listener: OnSheetItemClickListener? = null

        fun setTitle(title: String) = apply { list.addView(row(title, Color.GRAY), -1, -2) }

        fun addItem(text: String) = apply {
            val position = itemCount++
            list.addView(row(text, Color.BLACK).apply {
                tag = text
                setOnClickListener { listener?.onClick(sheet, it, position, text) }
            }, -1, -2)
        }

        fun setIsCenter(isCenter: Boolean) = apply { gravity = if (isCenter) Gravity.CENTER else Gravity.START }

        fun setOnSheetItemClickListener(listener: OnSheetItemClickListener) = apply { this.listener = listener }

        fun build(): BottomSheet {
            for (i in 0 until list.childCount) (list.getChildAt(i) as TextView).gravity = gravity
            list.orientation = LinearLayout.VERTICAL
            list.setBackgroundColor(Color.WHITE)
            sheet.setContentView(list)
            sheet.window!!.setGravity(Gravity.BOTTOM)
            sheet.window!!.setLayout(-1, -2)
            return sheet
        }

        private fun row(text: String, color: Int) = TextView(context).apply {
            this.text = text
            textSize = 16f
            setTextColor(color)
            setPadding(40, 40, 40, 40)
        }
    }
}
