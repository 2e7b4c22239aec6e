/*
 * Declares the Retrofit endpoints for the document service as suspend functions, so each must be
 * called from a coroutine, and every one is marked with ResponseConvert. The list and template
 * queries pass the type as a query string. Blank and open send a request body built from a string
 * map, and upload sends the file and the type as two multipart parts. Rename sends a bean with
 * PUT, and remove passes an Int id as a query on DELETE.
 */
package com.welsalia.word.data.net

import com.welsalia.base.net.convert.ResponseConvert
import com.welsalia.word.data.bean.DocumentResponse
import com.welsalia.word.data.bean.RenameFileBean
import com.welsalia.word.data.bean.TemplateResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Create, open, upload, rename and remove all return OpenTemplate, whose documentId gives data
 * only when code is 200 and -1 otherwise; paths starting with a slash resolve from the host root,
 * dropping any path in the base URL.
 */
interface MainApi {

    /**
     * 文档列表
     * @param type 文档类型
     */
    @GET("/resourceManage/app/web-office/list")
    @ResponseConvert
    suspend fun getDocumentList(
        @Query("type") type: String
    ): DocumentResponse

    /**
     * 获取模板列表
     * @param type 文档类型
     */
    @GET("/resourceManage/app/web-office/templates")
    @ResponseConvert
    suspend fun getTemplateList(
        @Query("type") type: String
    ): TemplateResponse

    /**
     * 空白模板
     */
    @POST("/resourceManage/app/web-office/blank/templates")
    @ResponseConvert
    suspend fun postBlank(@Body type: Map<String, String>): OpenTemplate

    /**
     * 打开文档
     */
    @POST("/resourceManage/app/web-office/open")
    @ResponseConvert
    suspend fun postOpen(@Body id: Map<String, String>): OpenTemplate

    /**
     * 文件上传接口
     */
    @Multipart
    @POST("/resourceManage/app/web-office/upload")
    @ResponseConvert
    suspend fun postUpload(
        @Part file: MultipartBody.Part,
        @Part type: MultipartBody.Part
    ): OpenTemplate


    /**
     * 更改文档名称
     */
    @PUT("/resourceManage/app/web-office/rename")
    @ResponseConvert
    suspend fun renameFile(@Body renameFileBean: RenameFileBean): OpenTemplate

    /**
     * 删除文件
     */
    @DELETE("/resourceManage/app/web-office/remove")
    @ResponseConvert
    suspend fun removeFile(@Query("id") id: Int): OpenTemplate
}
