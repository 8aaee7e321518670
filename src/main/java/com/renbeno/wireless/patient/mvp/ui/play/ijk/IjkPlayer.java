package com.renbeno.wireless.patient.mvp.ui.play.ijk;

/**
 * The decoder plan InitService registers with PlayerBase under this class name. The ijkplayer native
 * library cannot load on this JVM and the PlayerBase stand-in decodes every plan through ExoPlayer,
 * so this class only names the plan.
 */
public class IjkPlayer {
}
