/*
 * Stores the status value at the picked index as the fragment's type and refreshes, reloading the
 * list from page one.
 */
package com.zalritro.qxzsh.ui.fragment.creditrecord.view

import kotlinx.android.synthetic.main.fragment_credit_record.*

internal class CreditStatusSelectListener(private val creditFragment: CreditFragment) : Function2<Int, String, Unit> {
    override fun invoke(p1: Int, p2: String) {
        creditFragment.type = creditFragment.statusValues[p1]
        creditFragment.srl.autoRefresh()
    }
}
