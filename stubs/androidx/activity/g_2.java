/*
 * Stand-in for an obfuscated lifecycle observer of androidx.activity; id 0, the only one here,
 * joins a back-press dispatcher to its owner's back handling once the owner is created.
 */
package androidx.activity;

public final class g_2 {
   public final int id;
   public final f0_2 dispatcher;
   public final s_2 owner;

   public g_2(f0_2 dispatcher, s_2 owner, int id) {
      this.id = id;
      this.dispatcher = dispatcher;
      this.owner = owner;
   }

   public void onCreated() {
      this.dispatcher.invokedDispatcher = this.owner.getOnBackInvokedDispatcher();
   }
}
