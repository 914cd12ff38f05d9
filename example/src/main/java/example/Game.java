// The example: it plays the host's part, as a plain stand-in for Minecraft and Forge. It loads the mod as Forge
// would, builds a small world from a scenario (see README and example/*.txt), ticks it and prints what the mod did.
package example;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import com.crawlmod.capability.CrawlCapability;
import com.example.zombiepursuit.ZombiePursuitEvents;
import com.example.zombiepursuit.ZombiePursuitMod;

import insane96mcp.enhancedai.modules.mobs.miner.MineTowardsTargetGoal;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.PlayLevelSoundEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Holds one scenario world: its level, its entities by name, its printed lines and its last HUD
 * frame. The static fields are shared by every Game in the process, so the mod is loaded and its
 * renderer providers collected once, by whichever game first runs a line other than mod.
 */
public final class Game {
    /** HUD frames drawn a game tick: 60 frames a second at 20 ticks a second. */
    private static final int FRAMES_PER_TICK = 3;
    /**
     * Filled once by load() from the renderer registration event. Each game then builds its own
     * renderer from these providers in renderer().
     */
    private static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERER_PROVIDERS = new HashMap<>();
    /**
     * Set before loading starts, so a later Game, or a second call during the same load, reuses
     * the first load's subscribers rather than registering them again.
     */
    private static boolean loaded;

    public final ServerLevel level = new ServerLevel();
    /**
     * Insertion order follows the spawn lines. Spawning a second entity under a used name replaces
     * only this lookup entry.
     */
    public final Map<String, LivingEntity> entities = new LinkedHashMap<>();
    /**
     * Every printed line, prefixed with its tick as "[tick] ", so callers can search what happened
     * at which tick.
     */
    public final List<String> output = new ArrayList<>();
    /**
     * Replaced by each HUD frame in tick(), so a frame line writes only the last of a tick's
     * frames. Before any tick it is this blank 320×240 canvas.
     */
    public GuiGraphics frame = new GuiGraphics(320, 240);
    public int ticks;
    private final PrintStream out;
    /**
     * One renderer per entity type for this game, created on first use by renderer().
     */
    private final Map<EntityType<?>, LivingEntityRenderer<LivingEntity, ?>> renderers = new HashMap<>();

    /** A new game; the client's player will be the first player to join. */
    public Game(PrintStream out) {
        this.out = out;
        // The client player slot belongs to the shared Minecraft instance, so it is cleared here;
        // the first player spawned in this game then takes it in spawn().
        Minecraft.m_91087_().f_91074_ = null;
    }

    public static void main(String[] args) throws IOException {
        // args[0] is the path of a scenario file, which is read whole and played, printing to
        // standard output.
        new Game(System.out).run(Files.readString(Path.of(args[0])));
    }

    /** Plays a scenario, one line at a time. */
    public Game run(String scenario) {
        // Each line is trimmed, so a trailing carriage return is harmless. A blank line splits to
        // a single empty word and is skipped, as is a line whose first word starts with #.
        for (String line : scenario.split("\n")) {
            String[] words = line.trim().split("\\s+");
            if (!words[0].isEmpty() && !words[0].startsWith("#")) {
                step(words);
                // Flushes what the level logged during the step, tagged with the current tick.
                print(null);
            }
            // This runs after every line, skipped ones included. It copies the game mode of the
            // server-side player with the client's name onto the client player, so a mode line
            // reaches code that reads the client side.
            LocalPlayer client = Minecraft.m_91087_().f_91074_;
            if (client != null) {
                client.gameMode = ((Player) get(client.name)).gameMode;
            }
        }
        return this;
    }

    /**
     * Loads the mod once per game start, as Forge does: fills the mod list, constructs the {@code @Mod} class,
     * joins each class of its package that carries {@code @Mod.EventBusSubscriber} to the bus it names (client
     * and server both: one integrated game), then fires registration and renderer registration on the mod bus.
     * Mixin classes are not loaded: the launcher's Java agent has applied them.
     */
    private static void load() throws Exception {
        if (loaded) {
            return;
        }
        loaded = true;
        Class<?> modClass = ZombiePursuitMod.class;
        // The mod's own id is added to the mod list before its constructor runs.
        ModList.get().add(modClass.getAnnotation(Mod.class).value());
        modClass.getConstructor().newInstance();
        // The class-path root the mod class was loaded from. Walking its package directory finds
        // every compiled class in the package and its subpackages.
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackageName().replace('.', '/')))) {
            // Sorting makes the registration order independent of the file system's listing order.
            for (String file : files.map(root::relativize).map(Path::toString).sorted().toList()) {
                // For example, com/example/zombiepursuit/SandSplashPacket.class becomes
                // com.example.zombiepursuit.SandSplashPacket. Directories pass through here but
                // fail the .class test below.
                String name = file.replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                if (file.endsWith(".class") && !name.contains(".mixin.")) {
                    // initialize=false, so only the annotation is read and scanning alone runs no
                    // static initialisers.
                    Class<?> type = Class.forName(name, false, modClass.getClassLoader());
                    Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                    if (subscriber != null) {
                        // The annotation's bus value supplies the event bus, and registering the
                        // class itself subscribes its static handlers.
                        subscriber.bus().bus().get().register(type);
                    }
                }
            }
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Registration is posted before renderer registration, in the order given above.
        modBus.post(new RegisterEvent());
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(renderers);
        RENDERER_PROVIDERS.putAll(renderers.providers);
    }

    private void step(String[] words) {
        try {
            // Any other line triggers the load first. A mod line only adds an id, so it affects
            // what the mod sees only if it comes before the first load in the process.
            if (!words[0].equals("mod")) {
                load();
            }
            switch (words[0]) {
                case "mod" -> ModList.get().add(words[1]);
                case "rule" -> level.m_46469_().set(words[1], Boolean.parseBoolean(words[2]));
                case "block" -> level.setBlock(pos(words, 2), block(words[1]));
                case "fill" -> fill(words);
                case "player", "zombie", "husk" -> spawn(words);
                case "tick" -> {
                    // tick with no count runs one tick; a count of zero or less runs none.
                    for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                        tick();
                    }
                }
                // The word none clears the mob's target.
                case "target" -> ((Mob) get(words[1])).m_6710_(words[2].equals("none") ? null : get(words[2]));
                case "mode" -> ((Player) get(words[1])).gameMode = GameType.valueOf(words[2].toUpperCase(Locale.ROOT));
                case "fire" -> get(words[1]).remainingFireTicks = Integer.parseInt(words[2]);
                case "crawl" -> CrawlCapability.get((Mob) get(words[1])).orElseThrow()
                    .setCrawling(words.length < 3 || Boolean.parseBoolean(words[2]));
                case "die" -> get(words[1]).kill();
                case "hit" -> hit(get(words[1]), get(words[2]));
                case "sound" -> sound(words[1], get(words[2]), words.length > 3 && words[3].equals("pos"));
                case "state" -> print(state(get(words[1])));
                case "render" -> print(render(get(words[1])));
                case "sight" -> print("sight " + words[1] + " -> " + words[2] + ": " + get(words[1]).m_142582_(get(words[2])));
                case "frame" -> frame(words[1]);
                // An unknown keyword and any other failure, such as a bad number or a cast to the
                // wrong entity kind, is rethrown below with the scenario line's text. This stops
                // the rest of the run.
                default -> throw new IllegalArgumentException("unknown scenario line");
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("scenario line '" + String.join(" ", words) + "': " + e, e);
        }
    }

    /**
     * Throws on an unknown name instead of returning null, so a misspelt name fails at its own
     * line.
     */
    public LivingEntity get(String name) {
        LivingEntity entity = entities.get(name);
        if (entity == null) {
            throw new IllegalArgumentException("no entity named " + name);
        }
        return entity;
    }

    /**
     * Reads words[from], words[from+1] and words[from+2] as x, y and z.
     */
    private static BlockPos pos(String[] words, int from) {
        return new BlockPos(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }

    private static BlockState block(String name) {
        if (!Blocks.BY_NAME.containsKey(name)) {
            throw new IllegalArgumentException("unknown block " + name + ", known: " + Blocks.BY_NAME.keySet());
        }
        return Blocks.BY_NAME.get(name).defaultBlockState();
    }

    /**
     * Fills the box inclusively: fill stone -2 64 2 2 65 4 places 5×2×3 = 30 blocks. If a start
     * coordinate is above its end, that loop runs zero times and nothing is placed.
     */
    private void fill(String[] words) {
        BlockPos from = pos(words, 2);
        BlockPos to = pos(words, 5);
        for (int x = from.m_123341_(); x <= to.m_123341_(); x++) {
            for (int y = from.m_123342_(); y <= to.m_123342_(); y++) {
                for (int z = from.m_123343_(); z <= to.m_123343_(); z++) {
                    level.setBlock(new BlockPos(x, y, z), block(words[1]));
                }
            }
        }
    }

    /** A player, or a mob spawned as the host does: FinalizeSpawn, then it joins the level. */
    private void spawn(String[] words) {
        // Only player, zombie and husk reach here, so any keyword other than player or husk makes
        // a zombie.
        LivingEntity entity = switch (words[0]) {
            case "player" -> new ServerPlayer(level);
            case "husk" -> new Husk(EntityType.f_20458_, level);
            default -> new Zombie(EntityType.f_20501_, level);
        };
        entity.name = words[1];
        entity.m_6034_(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
        // Options start at word 5, as key or key=value. A target=name option needs that entity
        // spawned by an earlier line, because get() is used. Player-only or zombie-only options on
        // the wrong kind fail the cast and abort the line.
        for (int i = 5; i < words.length; i++) {
            String[] option = words[i].split("=");
            switch (option[0]) {
                case "survival", "creative", "spectator" -> ((Player) entity).gameMode = GameType.valueOf(option[0].toUpperCase(Locale.ROOT));
                case "target" -> ((Mob) entity).m_6710_(get(option[1]));
                // The value is ignored, and the weapon is always an iron_sword stack.
                case "weapon" -> ((Mob) entity).m_8061_(EquipmentSlot.MAINHAND, new ItemStack("iron_sword"));
                case "doors" -> ((Zombie) entity).m_34336_(true);
                case "fire" -> entity.remainingFireTicks = Integer.parseInt(option[1]);
                case "crawling" -> CrawlCapability.get((Mob) entity).orElseThrow().setCrawling(true);
                case "miner" -> ((Mob) entity).f_21345_.addGoal(new MineTowardsTargetGoal()).m_8056_();
                default -> throw new IllegalArgumentException("unknown option " + words[i]);
            }
        }
        // The entity is named before the mob's FinalizeSpawn is posted and before it joins the
        // level.
        entities.put(entity.name, entity);
        // Only the first player of a game becomes the client player. The LocalPlayer is a separate
        // object that shares only the name, and run() keeps its game mode in step.
        if (entity instanceof Player && Minecraft.m_91087_().f_91074_ == null) {
            Minecraft.m_91087_().f_91074_ = new LocalPlayer(level);
            Minecraft.m_91087_().f_91074_.name = entity.name;
        }
        if (entity instanceof Mob mob) {
            MinecraftForge.EVENT_BUS.post(new MobSpawnEvent.FinalizeSpawn(mob));
        }
        level.addFreshEntity(entity);
    }

    /**
     * One game tick, on the server and the client: each living entity gets its tick event, then its swing advances
     * and it moves by its delta movement (gravity unless it has none, stopped by blocks' collision boxes, drag), and
     * its fire burns down. The client tick's start and end events enclose this; then the tick's HUD frames are drawn.
     */
    public void tick() {
        // The counter advances first, so the first tick is 1 and everything posted or printed
        // during it carries that number.
        ticks++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        // Iterates a copy, so handlers may add or remove entities during the tick without
        // disturbing this loop.
        for (Object object : List.copyOf(level.entities())) {
            // Skips non-living objects and entities whose m_6084_ is false.
            if (!(object instanceof LivingEntity entity) || !entity.m_6084_()) {
                continue;
            }
            // tickCount advances even when the tick event is then cancelled.
            entity.tickCount++;
            // A cancelled tick event skips the swing, the movement and the fire countdown for that
            // entity this tick.
            if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(entity))) {
                continue;
            }
            entity.updateSwingTime();
            move(entity);
            if (entity.remainingFireTicks > 0) {
                entity.remainingFireTicks--;
            }
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        // Each frame gets a fresh canvas, so overlay handlers draw on a blank image every time.
        for (int i = 0; i < FRAMES_PER_TICK; i++) {
            frame = new GuiGraphics(320, 240);
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(VanillaGuiOverlay.HOTBAR.type(), frame));
        }
        print(null);
    }

    /**
     * Moves along y, then x, then z, clipping each axis against the box left by the axes already
     * moved. The clipped distances become the new velocity, so a blocked axis loses its speed. For
     * example, an entity resting on stone with y velocity 0 has fall = -0.08 and is clipped to y =
     * 0. It is then on the ground, and its x and z speeds are scaled by 0.546. In the air with
     * nothing below, it falls 0.08, and its next y velocity is -0.08 × 0.98 = -0.0784.
     */
    private void move(LivingEntity entity) {
        Vec3 wanted = entity.m_20184_();
        double fall = wanted.f_82480_ - (entity.m_20068_() ? 0.0D : 0.08D);
        double y = clip(entity.m_20191_(), 1, fall);
        // An entity counts as on the ground only when it was falling and a block stopped it short;
        // a rising entity never does.
        entity.onGround = fall < 0.0D && y > fall;
        entity.m_6034_(entity.m_20185_(), entity.m_20186_() + y, entity.m_20189_());
        double x = clip(entity.m_20191_(), 0, wanted.f_82479_);
        entity.m_6034_(entity.m_20185_() + x, entity.m_20186_(), entity.m_20189_());
        double z = clip(entity.m_20191_(), 2, wanted.f_82481_);
        entity.m_6034_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_() + z);
        double drag = entity.onGround ? 0.546D : 0.91D;
        entity.m_20334_(x * drag, y * 0.98D, z * drag);
    }

    /** How far a box may move along an axis (0 x, 1 y, 2 z) before a block's collision box stops it. */
    private double clip(AABB box, int axis, double delta) {
        double[] bounds = bounds(box);
        int[] low = new int[3];
        int[] high = new int[3];
        for (int i = 0; i < 3; i++) {
            // Each axis spans the cells the box covers, and the moving axis is widened in the
            // direction of delta. The y range also reaches one cell lower, so a block whose
            // collision box stands above its own cell, such as a fence below the box, is still
            // tested.
            low[i] = (int) Math.floor(bounds[i] + (i == axis ? Math.min(0.0D, delta) : 0.0D)) - (i == 1 ? 1 : 0);
            high[i] = (int) Math.floor(bounds[i + 3] + (i == axis ? Math.max(0.0D, delta) : 0.0D));
        }
        for (int x = low[0]; x <= high[0]; x++) {
            for (int y = low[1]; y <= high[1]; y++) {
                for (int z = low[2]; z <= high[2]; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = level.m_8055_(pos);
                    // Cells that solid() treats as empty are skipped.
                    if (state.m_60795_()) {
                        continue;
                    }
                    double[] block = bounds(state.m_60734_().collisionBox(pos));
                    // A post reaches to its solid neighbours, as connected fences, walls and panes do.
                    block[0] = solid(x - 1, y, z) ? x : block[0];
                    block[3] = solid(x + 1, y, z) ? x + 1 : block[3];
                    block[2] = solid(x, y, z - 1) ? z : block[2];
                    block[5] = solid(x, y, z + 1) ? z + 1 : block[5];
                    // Only the x and z sides stretch, and only toward solid neighbours; y bounds
                    // and a full cube's box stay as given.
                    boolean across = true;
                    for (int i = 0; i < 3; i++) {
                        // Overlap on the two other axes must be strict, so a box only touching a
                        // block's face can slide along it without being stopped.
                        across &= i == axis || bounds[i] < block[i + 3] && bounds[i + 3] > block[i];
                    }
                    // Only blocks ahead of the box's leading face, within 1e-7, can shorten delta,
                    // so a block the box already overlaps does not hold it. For example, a box
                    // with minY 64.0 falling by 0.08 onto a block whose top is 64.0 gives delta =
                    // max(-0.08, 64.0 - 64.0) = 0.
                    if (across && delta > 0.0D && block[axis] >= bounds[axis + 3] - 1.0E-7D) {
                        delta = Math.min(delta, block[axis] - bounds[axis + 3]);
                    } else if (across && delta < 0.0D && block[axis + 3] <= bounds[axis] + 1.0E-7D) {
                        delta = Math.max(delta, block[axis + 3] - bounds[axis]);
                    }
                }
            }
        }
        return delta;
    }

    private boolean solid(int x, int y, int z) {
        return !level.m_8055_(new BlockPos(x, y, z)).m_60795_();
    }

    /**
     * clip() reads index i as the low side and i + 3 as the high side of axis i.
     */
    private static double[] bounds(AABB box) {
        return new double[] {box.f_82288_, box.f_82289_, box.f_82290_, box.f_82291_, box.f_82292_, box.f_82293_};
    }

    /** A hit: the attack event, then, unless the mod cancelled it, the hurt event. */
    private void hit(LivingEntity attacker, LivingEntity victim) {
        // Every hit uses a fixed 3.0 damage. Only the events are posted here; no health is changed
        // by this method.
        DamageSource source = new DamageSource(attacker);
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(victim, source, 3.0F))) {
            print("attack by " + attacker + " on " + victim + " cancelled");
            return;
        }
        print(attacker + " hurt " + victim);
        MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(victim, source, 3.0F));
    }

    /** A vanilla sound, such as entity.zombie.ambient, played at an entity or at its position. */
    private void sound(String id, LivingEntity entity, boolean atPosition) throws IllegalAccessException {
        SoundEvent sound = null;
        // Matches on the path of each sound's location only, ignoring the namespace. If several
        // fields match, the last one is kept.
        for (var field : SoundEvents.class.getFields()) {
            if (((SoundEvent) field.get(null)).location().path().equals(id)) {
                sound = (SoundEvent) field.get(null);
            }
        }
        if (sound == null) {
            throw new IllegalArgumentException("unknown vanilla sound " + id);
        }
        // With pos, the sound is played through the level's m_5594_ with no player. Otherwise the
        // entity event is posted here directly and its cancellation is printed.
        if (atPosition) {
            level.m_5594_(null, entity.m_20183_(), sound, SoundSource.HOSTILE, 1.0F, 1.0F);
        } else {
            boolean cancelled = MinecraftForge.EVENT_BUS.post(
                new PlayLevelSoundEvent.AtEntity(entity, Holder.direct(sound), SoundSource.HOSTILE, 1.0F, 1.0F));
            print((cancelled ? "sound cancelled " : "sound ") + sound.location() + " at entity " + entity);
        }
    }

    /**
     * Builds one line of position, velocity, flags, speed and persistent data, plus target, hands
     * and running goals for mobs. The chasing flag is read only if m_285897_ says the zombie's
     * synched data holds CHASING_DATA; otherwise it prints false.
     */
    private String state(LivingEntity entity) {
        String state = entity + " pos=" + new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())
            + " vel=" + entity.m_20184_() + " onGround=" + entity.onGround + " noGravity=" + entity.m_20068_()
            + " swinging=" + entity.f_20911_ + " speed=" + entity.m_21051_(Attributes.f_22279_).m_22115_();
        if (entity instanceof Mob mob) {
            state += " target=" + mob.m_5448_() + " hands=" + mob.getItemBySlot(EquipmentSlot.MAINHAND) + ","
                + mob.getItemBySlot(EquipmentSlot.OFFHAND) + " dropChance=" + mob.getDropChance(EquipmentSlot.MAINHAND)
                + " runningGoals=" + mob.f_21345_.m_25386_().map(goal -> goal.m_26015_().getClass().getSimpleName()).toList();
        }
        if (entity instanceof Zombie zombie) {
            SynchedEntityData data = zombie.m_20088_();
            state += " chasing=" + (data.m_285897_(ZombiePursuitEvents.CHASING_DATA) && data.m_135370_(ZombiePursuitEvents.CHASING_DATA))
                + " canBreakDoors=" + zombie.canBreakDoors();
        }
        return state + " data=" + entity.getPersistentData();
    }

    /**
     * Cached per entity type for this game. The first call creates the renderer from the provider
     * collected by load().
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public LivingEntityRenderer<LivingEntity, ?> renderer(LivingEntity entity) {
        return renderers.computeIfAbsent(entity.getType(),
            type -> (LivingEntityRenderer) RENDERER_PROVIDERS.get(type).create(new EntityRendererProvider.Context()));
    }

    private String render(LivingEntity entity) {
        LivingEntityRenderer<LivingEntity, ?> renderer = renderer(entity);
        // Renders at partial tick 0.5, and the returned flag is printed as shaking.
        boolean shaking = renderer.render(entity, 0.5F);
        HumanoidModel<?> model = (HumanoidModel<?>) renderer.getModel();
        return entity + " rendered by " + renderer.getClass().getSimpleName() + " shaking=" + shaking
            + " head=" + model.f_102808_ + " body=" + model.f_102810_ + " rightArm=" + model.f_102811_
            + " leftArm=" + model.f_102812_ + " rightLeg=" + model.f_102813_ + " leftLeg=" + model.f_102814_;
    }

    private void frame(String file) {
        // Counts pixels whose alpha, the top 8 bits of the ARGB value, is above zero in the last
        // frame drawn.
        int covered = 0;
        for (int x = 0; x < frame.image.getWidth(); x++) {
            for (int y = 0; y < frame.image.getHeight(); y++) {
                covered += frame.image.getRGB(x, y) >>> 24 > 0 ? 1 : 0;
            }
        }
        try {
            ImageIO.write(frame.image, "png", new File(file));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        print("frame of tick " + ticks + " written to " + file + ": " + covered + " pixels covered");
    }

    /** Prints a line, and what the level logged since: sounds, broken blocks, swings, packets. */
    private void print(String line) {
        // The level's log is taken and cleared before the given line is added, so logged lines
        // print first. A null line only flushes the log.
        List<String> lines = new ArrayList<>(level.log);
        level.log.clear();
        if (line != null) {
            lines.add(line);
        }
        for (String printed : lines) {
            output.add("[" + ticks + "] " + printed);
            out.println("[" + ticks + "] " + printed);
        }
    }
}
