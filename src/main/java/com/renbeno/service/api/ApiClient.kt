/*
 * Marker interface with no members; ApiClientImpl implements it.
 */
package com.renbeno.service.api

interface ApiClient
