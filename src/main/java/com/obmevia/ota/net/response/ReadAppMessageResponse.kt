/*
 * Declares an empty class with no fields, constructor parameters or members.
 */
package com.obmevia.ota.net.response

class ReadAppMessageResponse
