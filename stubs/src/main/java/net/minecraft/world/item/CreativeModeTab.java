// Stand-in for Minecraft 1.20.1's CreativeModeTab (with Forge's builder()), not the real code.
package net.minecraft.world.item;

import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;

public class CreativeModeTab {
  private final Component title;
  private final Supplier<ItemStack> icon;
  private final DisplayItemsGenerator generator;

  private CreativeModeTab(Component title, Supplier<ItemStack> icon, DisplayItemsGenerator generator) { this.title = title; this.icon = icon; this.generator = generator; }

  public static Builder builder() { return new Builder(); }
  public void generate(ItemDisplayParameters parameters, Output output) { generator.m_257865_(parameters, output); }

  public static class Builder {
    private Component title = Component.m_237119_();
    private Supplier<ItemStack> icon = () -> ItemStack.f_41583_;
    private DisplayItemsGenerator generator = (parameters, output) -> {};

    public Builder m_257941_(Component title) { this.title = title; return this; }
    public Builder m_257737_(Supplier<ItemStack> icon) { this.icon = icon; return this; }
    public Builder m_257501_(DisplayItemsGenerator generator) { this.generator = generator; return this; }
    public CreativeModeTab m_257652_() { return new CreativeModeTab(title, icon, generator); }
  }

  @FunctionalInterface
  public interface DisplayItemsGenerator {
    void m_257865_(ItemDisplayParameters parameters, Output output);
  }

  /**
   * Holds only the permission flag; Minecraft's record also carries the enabled feature flags and
   * registry lookup.
   */
  public record ItemDisplayParameters(boolean hasPermissions) {}

  public interface Output {
    void m_246342_(ItemStack stack);
    default void m_246326_(ItemLike item) { m_246342_(new ItemStack(item)); }
  }
}
