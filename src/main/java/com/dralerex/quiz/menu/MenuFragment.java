/*
 * Builds a quiz menu screen: the top-level menu, or one group's submenu when a "group-name"
 * argument is given. onCreate assembles the entry list once. onCreateView copies that list, pads
 * it with spacer entries and picks a column count and span lookup for phone or tablet, storing
 * them in layoutResult, which the adapter, click handling and reset refresh all read. Taps flow
 * from view holders back to onItemClick, which lets the tapped entry act and may navigate through
 * pushFragment or showDialog. The view-scoped state (binding, layoutResult, event subscription) is
 * created in onCreateView and released in onDestroyView.
 */
package com.dralerex.quiz.menu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.quiz.base.data.DefaultGroupProvider;
import app.quiz.core.Config;
import app.quiz.core.R;
import app.quiz.core.Services;
import audio.SoundPlayer;
import app.quiz.core.event.ResetProgressEvent;
import app.quiz.core.fragment.ResetProgressFragment;
import app.quiz.core.menu.ButtonEntry;
import app.quiz.core.menu.FirstFooterEntry;
import app.quiz.core.menu.GroupEntry;
import app.quiz.core.menu.MenuEntry;
import app.quiz.core.menu.MenuLayout;
import app.quiz.core.menu.ModeEntry;
import app.quiz.core.menu.PhoneEvenSpanLookup;
import app.quiz.core.menu.PhoneOddSpanLookup;
import app.quiz.core.menu.PhonePatternSpanLookup;
import app.quiz.core.menu.QuizEntry;
import app.quiz.core.menu.ResetProgressHolder;
import app.quiz.core.menu.SecondFooterEntry;
import app.quiz.core.menu.SpacerEntry;
import app.quiz.core.menu.TabletPatternSpanLookup;
import app.quiz.core.menu.TabletSpanLookup;
import app.quiz.core.menu.ThirdFooterEntry;
import app.quiz.core.model.QuizGroup;
import app.quiz.core.ui.BaseFragment;
import app.quiz.core.ui.FragmentNavigator;
import app.quiz.core.util.DeviceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class MenuFragment extends BaseFragment implements FragmentNavigator, MenuEntry.OnItemClickListener {

    @BindView(R.id.list_modes) public RecyclerView mItemList;
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls it to clear mItemList.
     */
    public Unbinder unbinder;

    public QuizGroup group;
    /**
     * Entries as built in onCreate, without spacers; onCreateView copies before inserting spacers,
     * so recreating the view does not pile up spacers in this list.
     */
    public List<MenuEntry> items;
    /**
     * Column count, padded entry list and span lookup for the current view; null between
     * onDestroyView and the next onCreateView, which the click and reset handlers check.
     */
    public MenuLayout.Result layoutResult;
    /**
     * Set from the selected entry's select result; while true, further taps are ignored until the
     * view is recreated.
     */
    public boolean clickPending;

    @Override
    public int getTitleRes() {
        // Submenus use their group's title; the top-level menu has no group and falls back to the
        // game name.
        return group != null
                ? group.titleRes
                : R.string.game_name;
    }

    @Override
    public String getName() {
        return group != null
                ? group.name
                : "MainMenu";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String groupName = getArguments().getString("group-name");
        DefaultGroupProvider provider = Services.getGroupProvider();
        // An absent name leaves group null, which marks this as the top-level menu everywhere else
        // in the class.
        group = groupName != null ? provider.findGroup(groupName) : null;
        MenuLayout arrangement = Services.getMenuLayout();

        QuizGroup mainGroup = provider.mainMenuGroup;

        List<MenuEntry> items = new ArrayList<>(16);
        // Top-level order: one entry per extra group, then the main group's own entries, then the
        // three footers, which must stay last because onCreateView treats the final three entries
        // as the footer row.
        if (group == null) {
            for (QuizGroup extraGroup : provider.groups) {
                items.add(new GroupEntry(extraGroup));
            }
            if (mainGroup != null) {
                arrangement.addGroupEntries(items, mainGroup);
            }
            items.add(new FirstFooterEntry());
            items.add(new SecondFooterEntry());
            items.add(new ThirdFooterEntry());
        } else {
            // A submenu gets no footers; onCreateView shows it as a single column.
            arrangement.addGroupEntries(items, group);
        }
        this.items = items;

        // Needed so onCreateOptionsMenu is called and the reset-progress option appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_menu, container, false);
        unbinder = ButterKnife.bind(this, root);

        MenuLayout arrangement = Services.getMenuLayout();
        List<MenuEntry> items = this.items;
        boolean tablet = DeviceUtils.isTablet(getActivity());

        int span = 1;
        GridLayoutManager.SpanSizeLookup lookup = null;
        // Submenus and top-level lists of three or fewer entries use one column with no lookup,
        // which later selects a LinearLayoutManager.
        if (group != null || items.size() <= 3) {
            layoutResult = new MenuLayout.Result(span, items, lookup);
        } else {
            // The last three entries form the bottom row; the entries before them are arranged in the grid
            int count = items.size();
            // For example, 10 entries give extra = 7 grid entries before the footers.
            int footerCount = 3;
            int extra = count - footerCount;

            // Tablets place three entries per row.
            if (tablet) {
                int mul = 3;
                span = mul;

                if (arrangement.tabletPattern == null) {
                    // Without a pattern, a leftover single entry is centred between two spacers in
                    // a three-column row; e.g. extra = 7 gives rows 3, 3 and spacer, entry 7,
                    // spacer. Inserting at extra first keeps index extra - 1 pointing at the
                    // intended position.
                    if (extra % mul == 1) {
                        // Copying keeps this.items free of spacers.
                        items = new ArrayList<>(items);
                        items.add(extra, SpacerEntry.INSTANCE);
                        items.add(extra - 1, SpacerEntry.INSTANCE);
                    } else if (extra % mul == 2) {
                        span = 6;

                        items = new ArrayList<>(items);
                        items.add(extra, SpacerEntry.INSTANCE);
                        items.add(extra - 2, SpacerEntry.INSTANCE);

                        lookup = new TabletSpanLookup(arrangement, extra);
                    }
                } else {
                    // With a pattern, six columns let a row hold three entries at span 2 each, two
                    // entries flanked by span-1 spacers, or one entry between span-2 spacers;
                    // every row sums to 6.
                    span = 6;

                    // The worst case is one entry per row at three slots each, plus three footers;
                    // e.g. extra = 7 reserves 24. Unused trailing slots of layout stay 0.
                    int newCount = extra * mul + mul;
                    int[] layout = new int[newCount];
                    List<MenuEntry> newItems = new ArrayList<>(newCount);

                    int pos = 0;
                    int layoutPos = 0;
                    int i = 0;
                    for (; pos < extra; layoutPos++) {
                        // Pattern values give entries per row; past the end of the pattern, rows
                        // default to three.
                        int rowSize = layoutPos < arrangement.tabletPattern.length
                                ? arrangement.tabletPattern[layoutPos]
                                : 3;
                        // Values above the remaining count, above three, or not positive fall back
                        // to as many as fit, up to three; e.g. pattern {1, 2} with extra = 7 gives
                        // rows of 1, 2, 3, then 1.
                        if (rowSize > extra - pos || rowSize > mul || rowSize <= 0) {
                            rowSize = Math.min(mul, extra - pos);
                        }
                        if (rowSize == 1) {
                            newItems.add(SpacerEntry.INSTANCE);
                            newItems.add(items.get(pos++));
                            newItems.add(SpacerEntry.INSTANCE);

                            layout[i++] = 2;
                            layout[i++] = 2;
                            layout[i++] = 2;
                        } else if (rowSize == 2) {
                            newItems.add(SpacerEntry.INSTANCE);
                            newItems.add(items.get(pos++));
                            newItems.add(items.get(pos++));
                            newItems.add(SpacerEntry.INSTANCE);

                            layout[i++] = 1;
                            layout[i++] = 2;
                            layout[i++] = 2;
                            layout[i++] = 1;
                        } else {
                            newItems.add(items.get(pos++));
                            newItems.add(items.get(pos++));
                            newItems.add(items.get(pos++));

                            layout[i++] = 2;
                            layout[i++] = 2;
                            layout[i++] = 2;
                        }
                    }
                    // The three footers follow at span 2 each, filling one six-column row.
                    for (int j = 0; j < mul; j++) {
                        newItems.add(items.get(pos++));
                        layout[i++] = 2;
                    }

                    items = newItems;
                    lookup = new TabletPatternSpanLookup(arrangement, layout);
                }
            } else {
                if (arrangement.phonePattern != null) {
                    // Phone patterns use twelve columns and at most two entries per row: two
                    // entries at span 6, or one entry at span 6 between span-3 spacers.
                    span = 12;
                    int mul = 2;

                    // Sized like the tablet case: at most three slots per grid entry, plus three
                    // footers.
                    int newCount = extra * 3 + 3;
                    int[] positions = new int[newCount];
                    List<MenuEntry> newItems = new ArrayList<>(newCount);

                    int pos = 0;
                    int layoutPos = 0;
                    int i = 0;
                    while (pos < extra) {
                        int rowSize = layoutPos < arrangement.phonePattern.length
                                ? arrangement.phonePattern[layoutPos]
                                : mul;

                        // Unlike the tablet case, a value that doesn't fit becomes a single
                        // centred entry rather than as many as fit; e.g. a pattern value of 2 with
                        // one entry left gives a one-entry row.
                        if (rowSize > extra - pos || rowSize > mul || rowSize <= 0) {
                            rowSize = 1;
                        }

                        if (rowSize == 1) {
                            newItems.add(SpacerEntry.INSTANCE);
                            newItems.add(items.get(pos++));
                            newItems.add(SpacerEntry.INSTANCE);

                            positions[i++] = 3;
                            positions[i++] = 6;
                            positions[i++] = 3;
                        } else {
                            newItems.add(items.get(pos++));
                            newItems.add(items.get(pos++));

                            positions[i++] = 6;
                            positions[i++] = 6;
                        }
                        layoutPos++;
                    }
                    // Here pos equals extra, so the footers are read in order; each takes span 4,
                    // so the three fill twelve columns.
                    for (int j = 0; j < footerCount; j++) {
                        newItems.add(items.get(pos + j));
                        positions[i + j] = 4;
                    }

                    items = newItems;
                    lookup = new PhonePatternSpanLookup(arrangement, positions);
                } else if (extra % 2 == 1) {
                    span = 12;

                    items = new ArrayList<>(items);
                    items.add(extra, SpacerEntry.INSTANCE);
                    items.add(extra - 1, SpacerEntry.INSTANCE);

                    lookup = new PhoneOddSpanLookup(arrangement, extra);
                } else {
                    // An even count needs no padding; PhoneEvenSpanLookup sizes the six-column
                    // grid.
                    span = 6;
                    lookup = new PhoneEvenSpanLookup(arrangement, extra);
                }
            }

            layoutResult = new MenuLayout.Result(span, items, lookup);
        }

        RecyclerView.LayoutManager lm;
        // One column means a plain vertical list; a lookup is installed only when the chosen case
        // produced one, otherwise every cell spans one column.
        if (layoutResult.spanCount <= 1) {
            lm = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        } else {
            GridLayoutManager glm = new GridLayoutManager(requireContext(), layoutResult.spanCount);
            if (layoutResult.spanSizeLookup != null) {
                glm.setSpanSizeLookup(layoutResult.spanSizeLookup);
            }
            lm = glm;
        }

        // The adapter shows the padded list, so positions passed to onItemClick index
        // layoutResult.items, not this.items.
        MenuAdapter adapter = new MenuAdapter(requireContext(), layoutResult.items);
        mItemList.setLayoutManager(lm);
        mItemList.setAdapter(adapter);

        // A new view accepts taps again, e.g. after returning from a pushed fragment.
        clickPending = false;

        // Registered once per view and unregistered in onDestroyView; EventBus rejects a second
        // registration of the same subscriber, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        return root;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Submenus and the top-level menu inflate different option menus.
        if (group != null) {
            inflater.inflate(R.menu.submenu_options, menu);
        } else {
            inflater.inflate(R.menu.main_menu_options, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_reset_progress) {
            // Only a submenu opens the reset screen, passing its group name under the same
            // "group-name" key that onCreate reads; the top-level menu just plays the click sound
            // and still consumes the selection.
            if (group != null) {
                ResetProgressFragment fragment = new ResetProgressFragment();
                Bundle args = new Bundle();
                args.putString("group-name", group.name);
                fragment.setArguments(args);
                pushFragment(fragment);
            }
            SoundPlayer.play(R.raw.button);
            return true;
        }
        return false;
    }

    @Subscribe
    public void onResetProgress(ResetProgressEvent event) {
        // Rebinding every entry lets it redraw from the reset progress; the checks skip this when
        // no view is bound.
        Services.log("MenuFragment: Reset progress: " + event.target);
        if (layoutResult != null && mItemList != null) {
            RecyclerView.Adapter adapter = mItemList.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

        unbinder.unbind();
        unbinder = null;
        // Clearing layoutResult makes onItemClick and onResetProgress ignore calls until a new
        // view exists.
        layoutResult = null;
    }

    @Override
    public void onItemClick(int position) {
        // Ignores taps while a previous selection is pending, when no view is bound, or when the
        // position is outside the padded list.
        if (!clickPending && layoutResult != null && position >= 0 && position < layoutResult.items.size()) {
            // The entry decides what happens and reports, through its return value, whether
            // further taps should be blocked.
            clickPending = layoutResult.items.get(position).select(this);
            SoundPlayer.play(R.raw.button);
        }
    }

    public boolean pushFragment(Fragment fragment) {
        FragmentManager fm = getParentFragmentManager();
        // Committing after state is saved would throw, so navigation is refused and false is
        // returned.
        if (fm == null || fm.isStateSaved()) {
            return false;
        }

        // The back-stack name tells which menu level pushed the transaction.
        String tag = group == null ? "main-menu-transaction" : "submenu-transaction";

        FragmentTransaction transaction = fm.beginTransaction();
        // The four animations are set only when animations are enabled; otherwise they keep
        // their defaults.
        if (Config.animationsEnabled) {
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                    R.anim.slide_in_left, R.anim.slide_out_right);
        }
        // Replaces the container's content and joins the back stack, so Back returns to this menu
        // and its view is rebuilt.
        transaction.replace(R.id.container, fragment, null);
        transaction.addToBackStack(tag);
        transaction.commit();

        return true;
    }

    public boolean showDialog(DialogFragment dialog) {
        FragmentManager fm = getParentFragmentManager();
        // The fixed "dialog" tag lets this manager show at most one such dialog at a time; a
        // second request returns false.
        if (fm == null || fm.isStateSaved() || fm.findFragmentByTag("dialog") != null) {
            return false;
        }
        dialog.show(fm, "dialog");
        return true;
    }

    /**
     * Maps each entry class to a view type and holder, and leaves binding to the entry itself.
     */
    public class MenuAdapter extends RecyclerView.Adapter {

        public final LayoutInflater inflater;
        public final List<MenuEntry> items;

        public MenuAdapter(Context context, List<MenuEntry> list) {
            inflater = LayoutInflater.from(context);
            items = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Mode and quiz entries use different layouts on the top-level menu than in submenus.
            final boolean main = group == null;
            View view;
            MenuEntry.Holder holder;

            switch (viewType) {
                case 0: // Group item
                    view = inflater.inflate(R.layout.item_main_menu, parent, false);
                    holder = new GroupEntry.Holder(view);
                    break;
                case 1: // Mode item
                    view = inflater.inflate(main ? R.layout.item_main_menu_mode : R.layout.item_menu_mode, parent, false);
                    holder = new ModeEntry.Holder(view);
                    break;
                case 2: // Quiz item
                    view = inflater.inflate(main ? R.layout.item_main_menu_quiz : R.layout.item_menu_quiz, parent, false);
                    holder = new QuizEntry.Holder(view, main);
                    break;
                case 3: // Reset progress item
                    view = inflater.inflate(R.layout.item_menu_reset_progress, parent, false);
                    holder = new ResetProgressHolder(view);
                    break;
                case 4: // Footer item
                    view = inflater.inflate(R.layout.item_menu_button, parent, false);
                    holder = new ButtonEntry.Holder(view);
                    break;
                case 5: // Button item
                    view = inflater.inflate(R.layout.item_menu_button, parent, false);
                    holder = new ButtonEntry.Holder(view);
                    break;
                case 6: // Spacer
                    holder = SpacerEntry.createHolder(inflater);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown type: " + viewType);
            }

            // Every holder reports taps back to this fragment's onItemClick.
            holder.listener = MenuFragment.this;

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MenuEntry.Holder vh = (MenuEntry.Holder) holder;
            MenuEntry item = items.get(position);
            // Null entries are left unbound.
            if (item != null) {
                item.bind(vh, requireContext());
            }
        }

        @Override
        public int getItemViewType(int position) {
            MenuEntry item = items.get(position);
            // The first matching check wins, so FirstFooterEntry gets type 4 even if it is also a
            // ButtonEntry; both types build the same button holder.
            if (item instanceof GroupEntry) {
                return 0;
            } else if (item instanceof QuizEntry) {
                return 2;
            } else if (item instanceof ModeEntry) {
                return 1;
            } else if (item instanceof FirstFooterEntry) {
                return 4;
            } else if (item instanceof ButtonEntry) {
                return 5;
            } else if (item instanceof SpacerEntry) {
                return 6;
            }
            // An entry matching none of these classes makes the list fail here.
            throw new IllegalArgumentException("Unknown item: " + item);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
