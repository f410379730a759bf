/*
 * Upload payload that bundles events, user ids, device details and network fields. @field:Expose
 * puts the annotation on each backing field, which is where Gson reads it.
 */
package com.taltato.event.log.database.entity

import com.google.gson.annotations.Expose

data class UploadEventItem(
    @field:Expose val project_name: String = "Example App",
    @field:Expose val events: List<EventEntity>,
    @field:Expose val user_id: String,
    @field:Expose val user_pseudo_id: String,
    @field:Expose val device: PhoneEventItem,
    @field:Expose val platform: String = "Android",
    @field:Expose val network_type: String,
    @field:Expose val operator_1: String,
    @field:Expose val operator_2: String,
    @field:Expose val sim_country_code: String
)
