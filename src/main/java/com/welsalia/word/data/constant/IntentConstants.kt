/*
 * String keys for passing a document id, document type and token.
 */
package com.welsalia.word.data.constant

object IntentConstants {
    /** 文档 ID */
    const val FILE_ID = "fileId"

    /** 文档类型 */
    const val OFFICE_TYPE = "officeType"

    /** Token */
    const val TOKEN = "token"
}
