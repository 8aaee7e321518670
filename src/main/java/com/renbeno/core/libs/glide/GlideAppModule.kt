/*
 * Subclasses Glide's LibraryGlideModule without overriding anything, so it registers nothing
 * itself.
 */
package com.renbeno.core.libs.glide

import com.bumptech.glide.module.LibraryGlideModule

class GlideAppModule : LibraryGlideModule()
