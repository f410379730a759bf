/*
 * Declares an empty class with no properties or members of its own.
 */
package com.taltato.support.entity

class CMFProductItem
