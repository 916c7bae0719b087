package app.guardian.ui;

import android.view.View;

import k.d.a.b.w1;

import m.i.b.g;

/**
 * Each click toggles mute on the bound player and flips the holder's recycled flag.
 */
public final class MuteToggleListener implements View.OnClickListener {
    public final GcAdapter.VideoViewHolder owner;
    public final w1 player;

    public MuteToggleListener(GcAdapter.VideoViewHolder owner, w1 player) {
        this.owner = owner;
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        GcAdapter.VideoViewHolder videoViewHolder = this.owner;
        w1 player = this.player;
        g.d(videoViewHolder, "this$0");
        g.d(player, "$player");
        // Any nonzero F, not just 1.0, counts as unmuted and sends the volume to 0.0; only exactly
        // 0.0 restores 1.0.
        videoViewHolder.recycled ^= true;
        // Switch between silent and full volume
        player.i((player.F != 0.0f ? 0 : 1) != 0 ? 1.0f : 0.0f);
    }
}
