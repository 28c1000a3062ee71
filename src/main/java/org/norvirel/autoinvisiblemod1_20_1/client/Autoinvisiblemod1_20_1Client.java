/*
 * Keeps an invisibility effect running on the client. A registered key turns the feature on or
 * off. A handler that runs at the end of each client tick then reads the player's invisibility
 * effect, selects a hotbar potion of invisibility and holds the use binding down until the
 * effect's duration rises, then restores the old slot. When the hotbar has no such potion, a state
 * machine driven by the same handler opens the inventory screen and clicks up to five potions from
 * the main inventory into the hotbar, pausing between moves. The static fields below are shared by
 * the handler and the helpers it calls.
 */
package org.norvirel.autoinvisiblemod1_20_1.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_490;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class Autoinvisiblemod1_20_1Client implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		AutoInvisible.initialize();
	}

	@Environment(EnvType.CLIENT)
	public static class AutoInvisible {
		/**
		 * Registered in initialize with F8 as the default key; each queued press flips isEnabled.
		 */
		private static final class_304 toggleKeybind = new class_304(
				"Activation Key",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_F8,
				"AutoInvisibleMod"
		);

		private static boolean isEnabled = false;
		private static boolean isDrinking = false;
		/**
		 * The hotbar slot that was selected before drinking began; stopDrinking restores it. -1
		 * means nothing is saved.
		 */
		private static int originalSlot = -1;
		/**
		 * Hotbar index (0-8) of the potion being drunk, or -1 when there is none.
		 */
		private static int potionSlot = -1;

		// Порог оставшихся тиков эффекта невидимости до питья (3 секунды = 60 тиков)
		private static final int DRINK_THRESHOLD_TICKS = 60;
		// Отслеживание предыдущей длительности эффекта невидимости для определения обновления таймера
		private static int lastEffectDuration = -1;

		// Константы для переноса зелий в хотбар
		private static final int MAX_POTIONS_TO_MOVE = 5;
		private static final long MOVE_DELAY_MS = 190; // ~(3.8 тика)
		private static final long FINAL_DELAY_MS = 300; // Задержка перед закрытием инвентаря

		// Флаг доступности зелий для переноса
		private static boolean hasPotions = true;
		// Время последней проверки инвентаря
		private static long lastInventoryCheckTime = 0;
		private static final long INVENTORY_CHECK_INTERVAL_MS = 1000; // 1 секунда

		// Состояния для переноса зелий
		@Environment(EnvType.CLIENT)
		private enum MoveState {
			/**
			 * A move runs in this order: OPENING_INVENTORY (skipped if the screen is already
			 * open), then MOVING_POTION and WAITING_FOR_MOVE alternating once per potion, then
			 * WAITING_FOR_FINAL_DELAY, CLOSING_INVENTORY and back to IDLE.
			 */
			IDLE,
			OPENING_INVENTORY,
			MOVING_POTION,
			WAITING_FOR_MOVE,
			WAITING_FOR_FINAL_DELAY, // Состояние для ожидания после последнего перемещения
			CLOSING_INVENTORY
		}

		private static MoveState moveState = MoveState.IDLE;
		/**
		 * True only when the move itself opened the inventory screen, so that only a screen it
		 * opened gets closed.
		 */
		private static boolean openedInventory = false;
		/**
		 * Paired by index with freeHotbarSlots: entry i moves main-inventory slot
		 * potionInventorySlots[i] to hotbar slot freeHotbarSlots[i]. Only the first potionsToMove
		 * entries are valid.
		 */
		private static int[] potionInventorySlots = new int[MAX_POTIONS_TO_MOVE];
		private static int[] freeHotbarSlots = new int[MAX_POTIONS_TO_MOVE];
		private static int potionsToMove = 0;
		private static int currentPotionIndex = 0;
		/**
		 * Wall-clock time in milliseconds when the current wait began, so delays do not depend on
		 * the tick rate.
		 */
		private static long moveStartTime = 0;

		public static void initialize() {
			KeyBindingHelper.registerKeyBinding(toggleKeybind);
			ClientTickEvents.END_CLIENT_TICK.register(client -> {
				// Drains every queued press, so two presses within one tick cancel out.
				while (toggleKeybind.method_1436()) {
					isEnabled = !isEnabled;
					if (client.field_1724 != null) {
						class_2583 messageStyle = class_2583.field_24360.method_10977(isEnabled ? class_124.field_1077 : class_124.field_1079);
						client.field_1724.method_7353(
								class_2561.method_43470("AutoInvisible " + (isEnabled ? "включён" : "выключен"))
										.method_10862(messageStyle),
								false
						);
						// On disable, release the held binding, close the screen only if the move
						// opened it, and reset hasPotions so the next enable tries a move again.
						if (!isEnabled) {
							if (isDrinking) {
								stopDrinking(client);
							}
							if (moveState != MoveState.IDLE) {
								if (openedInventory) {
									client.method_1507(null);
								}
								resetMoveState();
							}
							hasPotions = true;
						}
					}
				}

				// Nothing below runs while disabled, while there is no player, or while
				// method_7325 reports true.
				if (!isEnabled || client.field_1724 == null || client.field_1724.method_7325()) {
					return;
				}

				class_1293 invisEffect = client.field_1724.method_6112(class_1294.field_5905);
				// -1 stands for "no effect", so a real duration read on a later tick counts as a
				// rise over it.
				int currentDuration = (invisEffect != null) ? invisEffect.method_5584() : -1;

				// Обработка питья
				if (isDrinking) {
					// Проверяем валидность слота
					if (!isValidPotionSlot(client, potionSlot)) {
						stopDrinking(client);
					} else if (currentDuration > lastEffectDuration && currentDuration > DRINK_THRESHOLD_TICKS) {
						stopDrinking(client);
					} else {
						// The binding is pressed again every tick while drinking so that it stays
						// held.
						client.field_1690.field_1904.method_23481(true);
					}
				} else if (moveState == MoveState.IDLE) {
					// Drinking starts when the effect is missing or has 60 or fewer ticks left: 61
					// does nothing, 60 triggers.
					boolean shouldDrink = false;
					if (invisEffect != null) {
						if (currentDuration <= DRINK_THRESHOLD_TICKS) {
							shouldDrink = true;
						}
					} else {
						shouldDrink = true;
					}

					// originalSlot is saved before the selection changes, so stopDrinking can
					// restore it.
					if (shouldDrink && !client.field_1724.method_6115()) {
						originalSlot = client.field_1724.method_31548().field_7545;
						potionSlot = findInvisibilityPotion(client);
						if (potionSlot == -1 && hasPotions) {
							// This only sets up the move; the clicks happen in handlePotionMove,
							// so the search right after it still finds nothing. Drinking then
							// waits until moveState is IDLE again.
							initiatePotionMove(client);
							potionSlot = findInvisibilityPotion(client);
						}
						if (potionSlot != -1) {
							client.field_1724.method_31548().field_7545 = potionSlot;
							isDrinking = true;
							startDrinking(client);
						}
					}

					// Проверяем инвентарь только если нет зелий и не ждем перемещения
					if (!hasPotions && invisEffect == null && potionSlot == -1) {
						// While no potions are known, the main inventory is rescanned at most once
						// per second.
						long currentTime = System.currentTimeMillis();
						if (currentTime - lastInventoryCheckTime >= INVENTORY_CHECK_INTERVAL_MS) {
							hasPotions = hasInvisibilityPotionsInInventory(client);
							lastInventoryCheckTime = currentTime;
						}
					}
				}

				// Runs after the drinking checks, so when the inventory was already open a move
				// that started this tick makes its first clicks at once.
				if (moveState != MoveState.IDLE) {
					handlePotionMove(client);
				}

				// Обновляем предыдущую длительность
				lastEffectDuration = currentDuration;
			});
		}

		/**
		 * Returns the first hotbar slot holding item field_8574 with an invisibility effect. As a
		 * side effect it sets hasPotions to true.
		 */
		private static int findInvisibilityPotion(class_310 client) {
			if (client.field_1724 == null) return -1;
			for (int i = 0; i < 9; i++) {
				class_1799 stack = client.field_1724.method_31548().method_5438(i);
				if (stack.method_7909() == class_1802.field_8574) {
					for (class_1293 effect : class_1844.method_8067(stack)) {
						if (effect.method_5579() == class_1294.field_5905) {
							hasPotions = true;
							return i;
						}
					}
				}
			}
			return -1;
		}

		// Проверяет валидность слота с зельем
		private static boolean isValidPotionSlot(class_310 client, int slot) {
			// The same test as findInvisibilityPotion, applied to a single slot; it fails once the
			// drunk potion has left potionSlot.
			if (client.field_1724 == null || slot < 0 || slot >= 9) return false;
			class_1799 stack = client.field_1724.method_31548().method_5438(slot);
			if (stack.method_7909() != class_1802.field_8574) return false;

			for (class_1293 effect : class_1844.method_8067(stack)) {
				if (effect.method_5579() == class_1294.field_5905) {
					return true;
				}
			}
			return false;
		}

		// Проверяет наличие зелий невидимости в основном инвентаре
		private static boolean hasInvisibilityPotionsInInventory(class_310 client) {
			// Scans only main-inventory slots 9-35; the hotbar is left out.
			if (client.field_1724 == null) return false;
			for (int inventorySlot = 9; inventorySlot < 36; inventorySlot++) {
				class_1799 stack = client.field_1724.method_31548().method_5438(inventorySlot);
				if (stack.method_7909() == class_1802.field_8574) {
					for (class_1293 effect : class_1844.method_8067(stack)) {
						if (effect.method_5579() == class_1294.field_5905) {
							return true;
						}
					}
				}
			}
			return false;
		}

		// Находит слот для перемещения стеклянной бутылки, предпочитая неполные стаки
		private static int findBottleSlot(class_310 client, int defaultSlot) {
			// Order of preference: the first partial stack of field_8469 in slots 9-35, then the
			// first empty slot there, then defaultSlot.
			if (client.field_1724 == null) return defaultSlot;

			// Сначала ищем неполный стак бутылок в основном инвентаре (слоты 9-35)
			for (int inventorySlot = 9; inventorySlot < 36; inventorySlot++) {
				class_1799 stack = client.field_1724.method_31548().method_5438(inventorySlot);
				if (stack.method_7909() == class_1802.field_8469 && stack.method_7947() < stack.method_7914()) {
					return inventorySlot; // Возвращаем слот с неполным стаком
				}
			}

			// Если не нашли, ищем пустой слот в основном инвентаре
			for (int inventorySlot = 9; inventorySlot < 36; inventorySlot++) {
				class_1799 stack = client.field_1724.method_31548().method_5438(inventorySlot);
				if (stack.method_7960()) {
					return inventorySlot;
				}
			}
			return defaultSlot; // Если все полно, используем слот по умолчанию
		}

		/**
		 * On every early exit moveState is IDLE. hasPotions becomes false only when the main
		 * inventory has no invisibility potions.
		 */
		private static void initiatePotionMove(class_310 client) {
			if (client.field_1724 == null || client.field_1761 == null) {
				moveState = MoveState.IDLE;
				return;
			}

			if (!hasInvisibilityPotionsInInventory(client)) {
				hasPotions = false;
				moveState = MoveState.IDLE;
				return;
			}

			// Any other open screen holds its own menu, so the move waits until it is closed.
			if (client.field_1755 != null && !(client.field_1755 instanceof class_490)) {
				moveState = MoveState.IDLE;
				return;
			}

			// Collects up to five hotbar slots that are empty or hold field_8469. For example, if
			// only slots 2 and 5 qualify, the array becomes {2,5,0,0,0} and freeSlotCount is 2.
			freeHotbarSlots = new int[MAX_POTIONS_TO_MOVE];
			int freeSlotCount = 0;

			// Ищем в хотбаре пустые слоты ИЛИ слоты с бутылками
			for (int i = 0; i < 9 && freeSlotCount < MAX_POTIONS_TO_MOVE; i++) {
				class_1799 stack = client.field_1724.method_31548().method_5438(i);
				if (stack.method_7960()) {
					freeHotbarSlots[freeSlotCount++] = i;
				} else if (stack.method_7909() == class_1802.field_8469) {
					// Если там стоит бутылка, используем этот слот
					freeHotbarSlots[freeSlotCount++] = i;
				}
			}

			if (freeSlotCount == 0) {
				moveState = MoveState.IDLE;
				return;
			}

			openedInventory = !(client.field_1755 instanceof class_490);
			if (openedInventory) {
				// Открываем стандартный экран инвентаря, чтобы иметь возможность использовать клики
				client.method_1507(new class_490(client.field_1724));
				moveState = MoveState.OPENING_INVENTORY;
			} else {
				moveState = MoveState.MOVING_POTION;
			}

			potionInventorySlots = new int[MAX_POTIONS_TO_MOVE];
			potionsToMove = 0;
			// Stops at whichever is smaller, the number of free hotbar slots or five, so every
			// potion slot gets a hotbar target.
			for (int inventorySlot = 9; inventorySlot < 36 && potionsToMove < freeSlotCount && potionsToMove < MAX_POTIONS_TO_MOVE; inventorySlot++) {
				class_1799 stack = client.field_1724.method_31548().method_5438(inventorySlot);
				if (stack.method_7909() == class_1802.field_8574) {
					for (class_1293 effect : class_1844.method_8067(stack)) {
						if (effect.method_5579() == class_1294.field_5905) {
							potionInventorySlots[potionsToMove++] = inventorySlot;
							break;
						}
					}
				}
			}

			if (potionsToMove == 0) {
				if (openedInventory) {
					client.method_1507(null);
				}
				hasPotions = false;
				moveState = MoveState.IDLE;
				return;
			}

			currentPotionIndex = 0;
		}

		/**
		 * Advances the move by at most one state per tick. If the player or field_1761 is gone, it
		 * closes only a screen it opened and resets.
		 */
		private static void handlePotionMove(class_310 client) {
			if (client.field_1724 == null || client.field_1761 == null) {
				if (openedInventory) {
					client.method_1507(null);
				}
				resetMoveState();
				return;
			}

			switch (moveState) {
				case OPENING_INVENTORY:
					// Waits for the screen opened in initiatePotionMove to become current before
					// any click.
					if (client.field_1755 instanceof class_490) {
						moveState = MoveState.MOVING_POTION;
					}
					break;

				case MOVING_POTION:
					// Если больше нет зелий для переноса, переходим к финальной задержке
					if (currentPotionIndex >= potionsToMove) {
						moveState = MoveState.WAITING_FOR_FINAL_DELAY;
						moveStartTime = System.currentTimeMillis();
						break;
					}

					int inventorySlot = potionInventorySlots[currentPotionIndex];
					int hotbarSlot = freeHotbarSlots[currentPotionIndex];

					// 1. Перемещаем зелье в хотбар
					// In field_7498, main-inventory slots 9-35 keep their index and hotbar slot n
					// is 36 + n; for example, hotbar slot 2 is 38.
					int screenSlotTo = 36 + hotbarSlot;

					// The first click targets the potion's slot and the second targets hotbar slot
					// 36 + n. According to the comment below, whatever the target held is left on
					// the cursor.
					client.field_1761.method_2906(
							client.field_1724.field_7498.field_7763,
							inventorySlot,
							0,
							class_1713.field_7790,
							client.field_1724
					);
					client.field_1761.method_2906(
							client.field_1724.field_7498.field_7763,
							screenSlotTo,
							0,
							class_1713.field_7790,
							client.field_1724
					);

					// 2. Если в слоте хотбара была бутылка, она осталась на курсоре — убираем её в основной инвентарь
					class_1799 cursorStack = client.field_1724.field_7498.method_34255();
					if (!cursorStack.method_7960() && cursorStack.method_7909() == class_1802.field_8469) {
						// defaultSlot is the potion's former slot, which the first click just
						// emptied.
						int bottleSlot = findBottleSlot(client, inventorySlot);
						client.field_1761.method_2906(
								client.field_1724.field_7498.field_7763,
								bottleSlot,
								0,
								class_1713.field_7790,
								client.field_1724
						);
					}

					// Устанавливаем задержку для следующего перемещения
					moveState = MoveState.WAITING_FOR_MOVE;
					moveStartTime = System.currentTimeMillis();
					// The index advances whatever the clicks did; no move is retried.
					currentPotionIndex++;
					break;

				case WAITING_FOR_MOVE:
					if (System.currentTimeMillis() - moveStartTime >= MOVE_DELAY_MS) {
						moveState = MoveState.MOVING_POTION;
					}
					break;

				case WAITING_FOR_FINAL_DELAY:
					// The extra 300 ms pause comes before the screen closes.
					if (System.currentTimeMillis() - moveStartTime >= FINAL_DELAY_MS) {
						moveState = MoveState.CLOSING_INVENTORY;
					}
					break;

				case CLOSING_INVENTORY:
					// A screen that was already open when the move began is left open.
					if (openedInventory) {
						client.method_1507(null);
					}
					resetMoveState();
					break;
				default:
					// Все другие состояния ждут
					break;
			}
		}

		/**
		 * The slot arrays and hasPotions are left as they are; initiatePotionMove rebuilds the
		 * arrays on the next move.
		 */
		private static void resetMoveState() {
			moveState = MoveState.IDLE;
			openedInventory = false;
			potionsToMove = 0;
			currentPotionIndex = 0;
			moveStartTime = 0;
		}

		private static void startDrinking(class_310 client) {
			if (client.field_1724 != null && client.field_1690 != null) {
				client.field_1690.field_1904.method_23481(true);
			}
		}

		/**
		 * Releases the binding and restores the saved selection. Clearing potionSlot lets the IDLE
		 * branch search the hotbar again on the next tick.
		 */
		private static void stopDrinking(class_310 client) {
			if (client.field_1724 != null && client.field_1690 != null) {
				client.field_1690.field_1904.method_23481(false);
			}
			if (originalSlot != -1) {
				client.field_1724.method_31548().field_7545 = originalSlot;
			}
			isDrinking = false;
			originalSlot = -1;
			potionSlot = -1;
		}
	}
}
