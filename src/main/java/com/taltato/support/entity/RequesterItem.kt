/*
 * Immutable requester email and name with data-class equality.
 */
package com.taltato.support.entity

data class RequesterItem(val email:String, val name:String){
}
