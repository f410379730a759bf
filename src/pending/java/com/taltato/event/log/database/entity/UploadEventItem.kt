package com.taltato.event.log.database.entity

import serialization.SerializedField

/**
 * Upload payload that combines events with device and SIM details. project_name and platform use
 * defaults unless passed.
 */
data class UploadEventItem(
    @field:SerializedField val project_name: String = "Example App",
    @field:SerializedField val events: List<EventEntity>,
    @field:SerializedField val user_id: String,
    @field:SerializedField val user_pseudo_id: String,
    @field:SerializedField val device: PhoneEventItem,
    @field:SerializedField val platform: String = "Android",
    @field:SerializedField val network_type: String,
    @field:SerializedField val operator_1: String,
    @field:SerializedField val operator_2: String,
    @field:SerializedField val sim_country_code: String
)
