/*
 * Holds an immutable dealer record with commission settings; every text field may be null, while
 * commissionValue and status are non-null primitives.
 */
package com.zalritro.qxzsh.bean

data class SpDealerBean(
    val commissionDealerId: String?,
    val commissionName: String?,
    val commissionType: String?,
    val commissionValue: Double,
    val creationDate: String?,
    val dealerId: String?,
    val id: String?,
    val lastUpdateDate: String?,
    val name: String?,
    val phone: String?,
    val shopNum: String?,
    val status: Boolean
)
