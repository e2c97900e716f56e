/*
 * Shows a full-width bottom dialog with a sale QR code image loaded by Glide and an add button.
 * Clicks on the button go to the listener together with this dialog, the clicked view and the
 * bean, so the caller decides what follows, such as dismissing.
 */
package com.lorlanex.android.wechatsale

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.velrono.data.server.wechatsale.entity.ISaleBean
import com.lorlanex.android.platform.widgets.BaseBottomDialog
import com.lorlanex.android.wechatsale.databinding.WsAddTeacherBottomDialogBinding

class WSBottomDialog(
        context: Context,
        saleBean: ISaleBean,
        wsBottomDialogListener: WSBottomDialogListener) : BaseBottomDialog(context) {

    private val binding = WsAddTeacherBottomDialogBinding.inflate(LayoutInflater.from(getContext()))

    interface WSBottomDialogListener {
        fun onAddButtonClick(dialog: WSBottomDialog, view: View, saleBean: ISaleBean)
    }

    init {
        binding.addButton.setOnClickListener {
            wsBottomDialogListener.onAddButtonClick(this, it, saleBean)
        }

        Glide.with(context).load(saleBean.qrCodeUrl).into(binding.qrCode)

        setContentView(binding.root)

        // This runs after setContentView so the window spans the screen width and is only as tall
        // as its content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
