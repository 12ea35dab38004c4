/*
 * Holds one vehicle invoice as an immutable value, with purchaser, seller, vehicle identity,
 * amounts and tax-authority details side by side, and no behaviour beyond what a data class
 * generates.
 */
package com.milaria.smartlogistics.data.model

/**
 * Every one of the 34 properties is a non-null String, even amounts, rate and date, so nothing
 * here parses or checks them; generated equals, hashCode, toString and copy cover all of them.
 */
data class CarInvoiceData(
    val brandMode: String,
    val certificateNumber: String,
    val commodityInspectionNumber: String,
    val engineNumber: String,
    val importCertificateNumber: String,
    val invoiceAmount: String,
    val invoiceAmountCn: String,
    val invoiceCode: String,
    val invoiceDate: String,
    val invoiceNumber: String,
    val issuer: String,
    val machineCode: String,
    val origin: String,
    val passengerLimitNumber: String,
    val preTaxAmount: String,
    val purchaseCode: String,
    val purchaserName: String,
    val purchaserTaxNumber: String,
    val sellerAddress: String,
    val sellerBankAccount: String,
    val sellerContact: String,
    val sellerDepositaryBank: String,
    val sellerName: String,
    val sellerTaxNumber: String,
    val tax: String,
    val taxAuthoritiesCode: String,
    val taxAuthoritiesInfo: String,
    val taxAuthoritiesName: String,
    val taxCode: String,
    val taxPaymentNumber: String,
    val taxRate: String,
    val tonnage: String,
    val vehicleType: String,
    val vinCode: String
)
