/*
 * Blocks written and writable books and several incoming packet patterns on a 1.8 server, using
 * Bukkit event handlers together with a per-player packet hook. onEnable hooks each player already
 * online, and onJoin/onQuit keep the hooks in step with logins, so onPacketIn sees each player's
 * incoming packets. Book interactions, drops, pickups and inventory clicks are answered by
 * swapping the book for a plain one. A matching packet instead kicks its sender: a disconnect
 * packet is sent, the channel is closed and the player is unhooked. Inventory changes and staff
 * alerts are scheduled onto the main thread, while console lines are written straight from the
 * packet callback.
 */
package de.GarveLia.AntiCrasher;

import de.GarveLia.AntiCrasher.utils.NettyInjection;
import de.GarveLia.anticrasher.commands.Commands;
import de.GarveLia.anticrasher.listeners.OnGarveLia;
import de.GarveLia.anticrasher.listeners.OnRedStone;
import de.GarveLia.anticrasher.listeners.OnSignCrash;

import io.netty.channel.Channel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.Items;
import net.minecraft.server.v1_8_R3.PacketPlayInBlockPlace;
import net.minecraft.server.v1_8_R3.PacketPlayInCustomPayload;
import net.minecraft.server.v1_8_R3.PacketPlayInSetCreativeSlot;
import net.minecraft.server.v1_8_R3.PacketPlayInWindowClick;
import net.minecraft.server.v1_8_R3.PacketPlayOutKickDisconnect;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * One instance serves as the plugin, as the event listener and as the packet handler passed to
 * NettyInjection, so events and packets reach the same object and share the netty field.
 */
public class AntiCrash extends JavaPlugin implements Listener, NettyInjection.PacketHandler {
	private static int id = 0;
	private static int lastid = 0;
	/**
	 * Public and static so other classes can reach it; onEnable seeds the key "red" with 0, and
	 * nothing else in this class reads or writes it.
	 */
	public static HashMap<String, Integer> hashMap = new HashMap<>();

	/**
	 * Assigned in onEnable before any listener is registered, so onJoin, onQuit and the kick paths
	 * never see it unset while the plugin is enabled.
	 */
	private NettyInjection netty;
	@Override
	public void onEnable() {
		getCommand("AntiCrasher").setExecutor(new Commands());
		// Must be created before the registration and the loop below, because both onJoin and that
		// loop call addHandler on it.
		netty = new NettyInjection(this, "RZ-AntiBookCrash");
		Bukkit.getPluginManager().registerEvents(this, this);
		Bukkit.getPluginManager().registerEvents(new OnGarveLia(), this);
		Bukkit.getPluginManager().registerEvents(new OnRedStone(), this);
		Bukkit.getPluginManager().registerEvents(new OnSignCrash(), this);
		hashMap.put("red", 0);
		super.onEnable();
		Bukkit.getConsoleSender().sendMessage("§4NovaFox §8- §3AntiCrasher§8 (§7feat§8. §cPixelSmith§8) [§7Official §cAntiCrasher§8]");
		// Players online at enable time never fire a join event, so they are hooked here; later
		// players are hooked by onJoin.
		for(Player all : Bukkit.getOnlinePlayers()) {
			netty.addHandler(all.getName(), this);
		}
	}
	
	@Override
	public void onDisable() {
		// Each online player is unhooked first, and only then is the injection itself shut down.
		for(Player all : Bukkit.getOnlinePlayers()) {
			netty.removeHandler(all.getName());
		}
		netty.disable();
		Bukkit.getConsoleSender().sendMessage("§4DEAKTIVIERE §4NovaFox §8- §3AntiCrasher§8 (§7feat§8. §cPixelSmith§8) [§7Official §cAntiCrasher§8]");
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent ev) {
		// Any failure, even an Error, is swallowed so the join goes on; such a player simply has
		// no packet hook and is not checked by onPacketIn.
		try {
			netty.addHandler(ev.getPlayer().getName(), this);
		}catch(Throwable e) {}
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent ev) {
		// Failures are swallowed, as in onJoin, so a player who was never hooked, or was already
		// unhooked by a kick, can still quit.
		try {
			netty.removeHandler(ev.getPlayer().getName());
		}catch(Throwable t) {}
	}
	
	
	@EventHandler 
    public void onBookOpen(PlayerInteractEvent e){
        // Both book kinds are handled alike: the held book is cleared and a single plain book is
        // added; the event itself is not cancelled.
        if (e.getMaterial() == Material.BOOK_AND_QUILL || e.getMaterial() == Material.WRITTEN_BOOK ){
        	   e.getPlayer().getInventory().setItemInHand(null);
           e.getPlayer().sendMessage("§cBücher sind leider auf dem Server deaktiviert. Du erhälts ein normales Buch dafür :D");
           ItemStack Buch = new ItemStack(Material.BOOK);
           e.getPlayer().getInventory().addItem(Buch);
        }
    }
	
	@EventHandler 
	public void Drop(PlayerDropItemEvent e){
		// The dropped entity is deleted, so the book leaves the world, and the dropper gets a
		// plain book in its place.
		if (e.getItemDrop().getItemStack().getType() == Material.BOOK_AND_QUILL || e.getItemDrop().getItemStack().getType() == Material.WRITTEN_BOOK) {
			e.getItemDrop().remove();
			e.getPlayer().sendMessage("§cBücher sind leider auf dem Server deaktiviert. Du erhälts ein normales Buch dafür :D");
           ItemStack Buch = new ItemStack(Material.BOOK);
           e.getPlayer().getInventory().addItem(Buch);
		}
		}
	
	
	  @EventHandler
	  public void PickUp(PlayerPickupItemEvent e) {
	    if ((e.getItem().getItemStack().getType() == Material.BOOK_AND_QUILL) || (e.getItem().getItemStack().getType() == Material.WRITTEN_BOOK))
	    {
	      // Cancelling keeps the book out of the inventory, and removing the entity keeps anyone
	      // else from picking it up; the player who tried still gets a plain book.
	      e.setCancelled(true);
	      e.getItem().remove();
	      e.getPlayer().sendMessage("§cBücher sind leider auf dem Server deaktiviert. Du erhälts ein normales Buch dafür :D");
	      ItemStack Buch = new ItemStack(Material.BOOK);
	      e.getPlayer().getInventory().addItem(Buch);
	    }
	  }

	
	@EventHandler
	  public void InvKlick(InventoryClickEvent e)
	  {
	    // getCurrentItem is null for a click on an empty slot or outside the window, so it is
	    // tested before its type is read.
	    if ((e.getCurrentItem() != null) && ((e.getCurrentItem().getType() == Material.BOOK_AND_QUILL) || (e.getCurrentItem().getType() == Material.WRITTEN_BOOK))) {
	      // The cast assumes only players can click inventories.
	      Player p = (Player)e.getWhoClicked();
	      e.setCancelled(true);
	      // Inventory.remove(ItemStack) removes every stack in the player's own inventory that
	      // matches the clicked one in type and amount; a book in an opened container stays there,
	      // but the click is still cancelled.
	      p.getInventory().remove(e.getCurrentItem());
	      p.sendMessage("§cBücher sind leider auf dem Server deaktiviert. Du erhälts ein normales Buch dafür :D");
	      ItemStack Buch = new ItemStack(Material.BOOK);
	      p.getInventory().addItem(Buch);
	    }
	  }

	
	
	
	@Override
		public Object onPacketIn(Player sender, Channel channel, Object packet) {
			if(packet instanceof PacketPlayInWindowClick){
				final PacketPlayInWindowClick click = (PacketPlayInWindowClick) packet;
				// click.e() gives the clicked item as a server stack, and the mirror wraps it so
				// its Bukkit Material can be compared.
				CraftItemStack is = CraftItemStack.asCraftMirror(click.e());
				if(is.getType() == Material.WRITTEN_BOOK || is.getType() == Material.BOOK_AND_QUILL) {
						// Every written and writable book is taken from the inventory, not just the
						// one in the packet; on the main thread, as packets come in on the network thread.
						Bukkit.getScheduler().runTask(this, () -> {
						sender.getInventory().remove(Material.WRITTEN_BOOK);
						sender.getInventory().remove(Material.BOOK_AND_QUILL);
						});
					
					// A new formatter per packet means no formatter instance is shared between
					// calls; the pattern ends in plain milliseconds, so 14:05:09 and 7 ms prints
					// as 14:05:09:7, shown in Berlin time.
					SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss:S");
					format.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
					// These values are read before the kick and stored in locals so the scheduled
					// alert below can capture them.
					String Ip = sender.getAddress().getAddress().getHostAddress();
					String UUID1 = sender.getUniqueId().toString();
					String ItemType = is.getType().toString();
					String MSG = "---";
					String line1 = "§5§lAntiCrasher §8× §cExploit";
					String line2 = "";
					String line3 = "§cDu wurdest vom §cNetzwerk gekickt";
					String line4 = "§4Grund§8: §cBücher sind leider deaktiviert";
					String line7 = "§7Bei §cFragen §7oder §cfehlerhaften Kick §7wende dich an den §cTeamSpeak §7Support!";
					// The lines are joined with newlines; because line2 is empty, a blank line
					// sits between the header and the kick text.
					MSG = line1 + "\n" + line2 + "\n" + line3 + "\n" + line4 + "\n" + line7;
			
					// The reason is sent before the channel is closed so the client can show it;
					// unhooking afterwards stops this handler from checking the closed channel
					// again.
					final PacketPlayOutKickDisconnect kick = new PacketPlayOutKickDisconnect(IChatBaseComponent.ChatSerializer.a("{text:\"" + MSG + "\"}"));
					((CraftPlayer)sender).getHandle().playerConnection.sendPacket(kick);
					channel.close();
					netty.removeHandler(sender.getName());
					
					// Only players with the "team" permission or op status get the alert, which
					// runs on the main thread because it walks the online player list.
					Bukkit.getScheduler().runTask(this, () -> {
					for(Player all : Bukkit.getOnlinePlayers()){
						if(all.hasPermission("team") || all.isOp()){
							all.sendMessage("");
							all.sendMessage("§5AntiCrasher §8┃ §7Der Spieler §c" + sender.getName() + "§7 wollte einen §eExploit nutzen");
							all.sendMessage("§5AntiCrasher §8┃ §3PacketPlayInWindowClick §8➜ §7" + ItemType);
							all.sendMessage("§5AntiCrasher §8┃ §3Internetprotokoll Adresse §8➜ §7" + Ip);
							all.sendMessage("§5AntiCrasher §8┃ §3UUID §8➜ §7" + UUID1);
							all.sendMessage("§5AntiCrasher §8┃ §3Uhrzeit §8➜ §7" + format.format(new Date()));
							all.sendMessage("");
				}}
					});

					// The console report is not scheduled, so it is written from the packet
					// callback right away.
					Bukkit.getConsoleSender().sendMessage("");
					Bukkit.getConsoleSender().sendMessage("§5AntiCrasher §8>> §7Der Spieler §c" + sender.getName() + "§7 wollte einen §eExploit nutzen");
					Bukkit.getConsoleSender().sendMessage("§5AntiCrasher §8>> §3PacketPlayInWindowClick§8: §7" + ItemType);
					Bukkit.getConsoleSender().sendMessage("§5AntiCrasher §8>> §3Internetprotokoll Adresse§8: §7" + Ip);
					Bukkit.getConsoleSender().sendMessage("§5AntiCrasher §8>> §3UUID§8: §7" + UUID1);
					Bukkit.getConsoleSender().sendMessage("§5AntiCrasher §8>> §3Uhrzeit§8: §7" + format.format(new Date()));
					Bukkit.getConsoleSender().sendMessage("");

			}
				}

			else
			if (packet instanceof PacketPlayInBlockPlace)
			{
				PacketPlayInBlockPlace p = (PacketPlayInBlockPlace)packet;
			
			// The stack is null when the hand is empty, so it is tested before getItem is called.
			if (p.getItemStack() != null) {
			      // Server item singletons are compared by identity, covering written books and
			      // book and quill alike.
			      if ((p.getItemStack().getItem() == Items.WRITTEN_BOOK) || (p.getItemStack().getItem() == Items.WRITABLE_BOOK)) {
					// As in the window-click branch, every book of either kind is taken out of the
					// player's inventory on the main thread.
					Bukkit.getScheduler().runTask(this, () -> {
					sender.getInventory().remove(Material.WRITTEN_BOOK);
					sender.getInventory().remove(Material.BOOK_AND_QUILL);
					});
				SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss:S");
				format.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
				final CraftItemStack is = CraftItemStack.asCraftMirror(p.getItemStack());
				final String ItemType = is.getType().toString();
				final String Ip = sender.getAddress().getAddress().getHostAddress();
				final String UUID1 = sender.getUniqueId().toString();
				String MSG = "---";
				String line1 = "§5§lAntiCrasher §8× §cExploit";
				String line2 = "";
				String line3 = "§cDu wurdest vom §cNetzwerk gekickt";
				String line4 = "§4Grund§8: §cBücher sind leider deaktiviert du drafst sie nicht öffnen";
				String line7 = "§7Bei §cFragen §7oder §cfehlerhaften Kick §7wende dich an den §cTeamSpeak §7Support!";
				MSG = line1 + "\n" + line2 + "\n" + line3 + "\n" + line4 + "\n" + line7;
		
				final PacketPlayOutKickDisconnect kick = new PacketPlayOutKickDisconnect(IChatBaseComponent.ChatSerializer.a("{text:\"" + MSG + "\"}"));
				((CraftPlayer)sender).getHandle().playerConnection.sendPacket(kick);
				channel.close();
				netty.removeHandler(sender.getName());
				Bukkit.getScheduler().runTask(this, () -> {
				for (Player all : Bukkit.getOnlinePlayers()) {
					// Same recipients as in the other branches, written as an early continue for
					// players who are neither "team" holders nor op.
					if (!all.hasPermission("team") && !all.isOp()) {
						continue;
					}
					all.sendMessage("");
					all.sendMessage("§5AntiCrasher §8┃ §7Der Spieler §c" + sender.getName() + "§7 wollte einen §eExploid nutzen");
					all.sendMessage("§5AntiCrasher §8┃ §3PacketPlayInBlockPlace §8➜ §7" + ItemType);
					all.sendMessage("§5AntiCrasher §8┃ §3Internetprotokoll Adresse §8➜ §7" + Ip);
					all.sendMessage("§5AntiCrasher §8┃ §3UUID §8➜ §7" + UUID1);
					all.sendMessage("§5AntiCrasher §8┃ §3Uhrzeit §8➜ §7" + format.format(new Date()));
					all.sendMessage("");
				}
				});

					Bukkit.getConsoleSender().sendMessage("");
					Bukkit.getConsoleSender().sendMessage("§5AntiCrasher §8>> §7Der Spieler §c" + sender.getName() + "§7 wollte einen §eExploit nutzen");
					Bukkit.getConsoleSender().sendMessage("§5AntiCrasher §8>> §3PacketPlayInBlockPlace§8: §7" + ItemType);
					Bukkit.getConsoleSender().sendMessage("§5AntiCrasher §8>> §3Internetprotokoll Adresse§8: §7" + Ip);
					Bukkit.getConsoleSender().sendMessage("§5AntiCrasher §8>> §3UUID§8: §7" + UUID1);
					Bukkit.getConsoleSender().sendMessage("§5AntiCrasher §8>> §3Uhrzeit§8: §7" + format.format(new Date()));
					Bukkit.getConsoleSender().sendMessage("");
			      }
			
				}
				}
			else {
				if (packet instanceof PacketPlayInCustomPayload) {
					PacketPlayInCustomPayload payload = (PacketPlayInCustomPayload) packet;
					// writerIndex is the number of bytes written to the payload buffer; a
					// 40000-byte payload exceeds 32767 and returns at once, skipping every check
					// below.
					if(payload.b().writerIndex() > Short.MAX_VALUE){
						// Hands back Boolean false rather than the packet or the default result;
						// what the injection then does with it is up to NettyInjection.
						return false;
					}
					// Channels other than the four listed reach only the command-block check; a
					// payload on any of the four listed channels, REGISTER and UNREGISTER
					// included, falls into the else branch and gets the sender kicked.
					if(!payload.a().equals("MC|BEdit") && !payload.a().equals("MC|BSign")&& !payload.a().equals("REGISTER")&& !payload.a().equals("UNREGISTER")){
				//Fake Commandblock
				if (payload.a().equals("MC|AdvCdm") && !sender.isOp()) {
				    try {
				    SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss:S");
				    format.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
				    final String channelName = payload.a();
				    final String Ip = sender.getAddress().getAddress().getHostAddress();
				    final String UUID1 = sender.getUniqueId().toString();
				    String MSG = "---";
				    String line1 = "§5§lCrasher §8× §cCommandBlock";
				    String line2 = "";
				    String line3 = "§cDu wurdest vom §cNetzwerk gekickt";
				    String line4 = "§4Grund§8: §cCommandblöcke sind untersagt";
				    String line7 = "§7Bei §cFragen §7oder §cfehlerhaften Kick §7wende dich an den §cTeamSpeak §7Support!";
				    // This kick text has one more line than the others, naming a TeamSpeak
				    // address.
				    String line8 = "§cTeamSpeak§8: §7ExampleNet§8.§7example";
				    MSG = line1 + "\n" + line2 + "\n" + line3 + "\n" + line4 + "\n" + line7 + "\n" + line8;
				    final PacketPlayOutKickDisconnect kick = new PacketPlayOutKickDisconnect(IChatBaseComponent.ChatSerializer.a("{text:\"" + MSG + "\"}"));
				    ((CraftPlayer) sender).getHandle().playerConnection.sendPacket(kick);
				    channel.close();
				    netty.removeHandler(sender.getName());
				    Bukkit.getScheduler().runTask(this, () -> {
				    for (Player all : Bukkit.getOnlinePlayers()){
				        if(all.hasPermission("team") || all.isOp()){
				            all.sendMessage("");
				            all.sendMessage("§5AntiCrasher §8┃ §7Der Spieler §c" + sender.getName() + "§7 wollte einen §eExploit nutzen");
				            all.sendMessage("§5AntiCrasher §8┃ §3PacketPlayInCustomPayload§8: §3" + channelName);
				            all.sendMessage("§5AntiCrasher §8┃ §3Internetprotokoll Adresse §8➜ §7" + Ip);
				            all.sendMessage("§5AntiCrasher §8┃ §3UUID §8➜ §7" + UUID1);
				            all.sendMessage("§5AntiCrasher §8┃ §3Uhrzeit §8➜ §7" + format.format(new Date()));
				            all.sendMessage("");
				        }}
				    });

				    Bukkit.getConsoleSender().sendMessage("");
				    Bukkit.getConsoleSender().sendMessage("§5AntiCrasher §8>> §7Der Spieler §c" + sender.getName() + "§7 wollte einen §eExploit nutzen");
				    Bukkit.getConsoleSender().sendMessage("§5AntiCrasher §8>> §3PacketPlayInCustomPayload§8: §3" + channelName);
				    Bukkit.getConsoleSender().sendMessage("§5AntiCrasher §8>> §3Internetprotokoll Adresse§8: §7" + Ip);
				    Bukkit.getConsoleSender().sendMessage("§5AntiCrasher §8>> §3UUID§8: §7" + UUID1);
				    Bukkit.getConsoleSender().sendMessage("§5AntiCrasher §8>> §3Uhrzeit§8: §7" + format.format(new Date()));
				    Bukkit.getConsoleSender().sendMessage("");

				    }
				    catch (SecurityException | IllegalArgumentException e)
				    {
				        e.printStackTrace();
				    }
				}
				//Fake Commandblock Ende
                    }
					else {
                        // Reached for MC|BEdit, MC|BSign, REGISTER and UNREGISTER; the kick and
                        // both reports name the channel instead of an item type.
                        try {
							SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss:S");
							format.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
							final String channelName = payload.a();
							final String Ip = sender.getAddress().getAddress().getHostAddress();
							final String UUID1 = sender.getUniqueId().toString();
							String MSG = "---";
							String line1 = "§5§lCrasher §8× §cExploit";
							String line2 = "";
							String line3 = "§cDu wurdest vom §cNetzwerk gekickt";
							String line4 = "§4Grund§8: §cCustomPayload detected";
							String line7 = "§7Bei §cFragen §7oder §cfehlerhaften Kick §7wende dich an den §cTeamSpeak §7Support!";
							MSG = line1 + "\n" + line2 + "\n" + line3 + "\n" + line4 + "\n" + line7;
							final PacketPlayOutKickDisconnect kick = new PacketPlayOutKickDisconnect(IChatBaseComponent.ChatSerializer.a("{text:\"" + MSG + "\"}"));
							((CraftPlayer) sender).getHandle().playerConnection.sendPacket(kick);
							channel.close();
							netty.removeHandler(sender.getName());
							Bukkit.getScheduler().runTask(this, () -> {
							for (Player all : Bukkit.getOnlinePlayers()){
								if(all.hasPermission("team") || all.isOp()){
									all.sendMessage("");
									all.sendMessage("§5AntiCrasher §8┃ §7Der Spieler §c" + sender.getName() + "§7 wollte einen §eExploit nutzen");
									all.sendMessage("§5AntiCrasher §8┃ §3PacketPlayInCustomPayload§8: §3" + channelName);
									all.sendMessage("§5AntiCrasher §8┃ §3Internetprotokoll Adresse §8➜ §7" + Ip);
									all.sendMessage("§5AntiCrasher §8┃ §3UUID §8➜ §7" + UUID1);
									all.sendMessage("§5AntiCrasher §8┃ §3Uhrzeit §8➜ §7" + format.format(new Date()));
									all.sendMessage("");
						}}
							});

							Bukkit.getConsoleSender().sendMessage("");
							Bukkit.getConsoleSender().sendMessage("§5AntiCrasher §8>> §7Der Spieler §c" + sender.getName() + "§7 wollte einen §eExploit nutzen");
							Bukkit.getConsoleSender().sendMessage("§5AntiCrasher §8>> §3PacketPlayInCustomPayload§8: §3" + channelName);
							Bukkit.getConsoleSender().sendMessage("§5AntiCrasher §8>> §3Internetprotokoll Adresse§8: §7" + Ip);
							Bukkit.getConsoleSender().sendMessage("§5AntiCrasher §8>> §3UUID§8: §7" + UUID1);
							Bukkit.getConsoleSender().sendMessage("§5AntiCrasher §8>> §3Uhrzeit§8: §7" + format.format(new Date()));
							Bukkit.getConsoleSender().sendMessage("");

                        }
                        catch (SecurityException | IllegalArgumentException e)
                        {
                            e.printStackTrace();
                        }
					}
				}else {

				// Checked only when none of the earlier packet classes matched.
				if (packet instanceof PacketPlayInSetCreativeSlot)
				{
					// A player outside creative mode is kicked for any creative-slot packet,
					// whatever the item; creative players pass through with no check of the item
					// at all.
					if(sender.getGameMode() != GameMode.CREATIVE){
						PacketPlayInSetCreativeSlot p = (PacketPlayInSetCreativeSlot)packet;
						// The item type is read only for the reports, so it is recorded even
						// though it does not decide the kick.
						CraftItemStack is = CraftItemStack.asCraftMirror(p.getItemStack());
						final String ItemType = is.getType().toString();
						final String Ip = sender.getAddress().getAddress().getHostAddress();
						final String UUID1 = sender.getUniqueId().toString();
						SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss:S");
						format.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
						String MSG = "---";
						String line1 = "§5§lCrasher §8× §cExploit";
						String line2 = "";
						String line3 = "§cDu wurdest vom §cNetzwerk gekickt";
						String line4 = "§4Grund§8: §cWir wollen keine Hacker auf dem Server";
						String line7 = "§7Bei §cFragen §7oder §cfehlerhaften Kick §7wende dich an den §cTeamSpeak §7Support!";
						MSG = line1 + "\n" + line2 + "\n" + line3 + "\n" +line4 + "\n" + line7;

						final PacketPlayOutKickDisconnect kick = new PacketPlayOutKickDisconnect(IChatBaseComponent.ChatSerializer.a("{text:\"" + MSG + "\"}"));
						((CraftPlayer)sender).getHandle().playerConnection.sendPacket(kick);
						channel.close();
						netty.removeHandler(sender.getName());
						// The alert runs on the main thread for "team" holders and ops, as in the
						// other branches.
						Bukkit.getScheduler().runTask(this, () -> {
						for (Player all : Bukkit.getOnlinePlayers()) {
							if (all.hasPermission("team") || all.isOp()) {
								all.sendMessage("");
								all.sendMessage("§5AntiCrasher §8┃ §7Der Spieler §c" + sender.getName() + "§7 wollte einen §eExploit nutzen");
								all.sendMessage("§5AntiCrasher §8┃ §3PacketPlayInSetCreativeSlot §8➜ §7" + ItemType);
								all.sendMessage("§5AntiCrasher §8┃ §3Internetprotokoll Adresse §8➜ §7" + Ip);
								all.sendMessage("§5AntiCrasher §8┃ §3UUID §8➜ §7" + UUID1);
								all.sendMessage("§5AntiCrasher §8┃ §3Uhrzeit §8➜ §7" + format.format(new Date()));
								all.sendMessage("");
							}
						}
						});
						Bukkit.getConsoleSender().sendMessage("");
						Bukkit.getConsoleSender().sendMessage("§5AntiCrasher §8>> §7Der Spieler §c" + sender.getName() + "§7 wollte einen §eExploit nutzen");
						Bukkit.getConsoleSender().sendMessage("§5AntiCrasher §8>> §3PacketPlayInSetCreativeSlot§8: §7" + ItemType);
						Bukkit.getConsoleSender().sendMessage("§5AntiCrasher §8>> §3Internetprotokoll Adresse§8: §7" + Ip);
						Bukkit.getConsoleSender().sendMessage("§5AntiCrasher §8>> §3UUID§8: §7" + UUID1);
						Bukkit.getConsoleSender().sendMessage("§5AntiCrasher §8>> §3Uhrzeit§8: §7" + format.format(new Date()));
						Bukkit.getConsoleSender().sendMessage("");

				}
				}
			}
			}
			// Every path except the oversized payload ends here, including the ones that kicked
			// the sender, so what happens to the packet is left to the interface's default
			// onPacketIn.
			return NettyInjection.PacketHandler.super.onPacketIn(sender, channel, packet);
		}
}
